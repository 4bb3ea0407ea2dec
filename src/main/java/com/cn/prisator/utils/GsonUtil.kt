/*
 * One shared Gson instance handles both directions: a map to JSON text, and JSON text to an
 * instance of a given class.
 */
package com.cn.prisator.utils

import com.google.gson.Gson

object GsonUtil {

    private val gson = Gson()

    /** The map as a JSON object text; null for a null map. */
    fun mapToJsonStr(map: Map<String, Any?>?): String? = map?.let { gson.toJson(it) }

    fun <T> GsonToJsonClass(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}
