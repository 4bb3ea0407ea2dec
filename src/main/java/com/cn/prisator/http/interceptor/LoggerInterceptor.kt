/*
 * Logs the request before proceed and the response after it, both at debug level.
 */
package com.cn.prisator.http.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request (method, url, headers, body) and, when showResponse, the answer's body. */
class LoggerInterceptor(private val tag: String, private val showResponse: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is copied into a Buffer so it can be read as UTF-8 text; a request without a
        // body logs an empty string.
        val body = request.body?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() } ?: ""
        Log.d(tag, "${request.method} ${request.url}\n${request.headers}$body")
        val response = chain.proceed(request)
        if (showResponse) {
            // peekBody reads a copy, so the caller can still read the body afterwards, but with
            // Long.MAX_VALUE the whole body is held in memory.
            Log.d(tag, "${response.code} ${request.url}\n${response.peekBody(Long.MAX_VALUE).string()}")
        }
        return response
    }
}
