/*
 * Wraps a JSON string as an OkHttp body with a UTF-8 JSON media type, so callers can post JSON
 * they have already built.
 */
package com.cn.prisator.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object TypeConversion {

    /** A JSON text as a request body. */
    fun httpRequestBody(json: String): RequestBody =
        json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
