/*
 * Turns any throwable from a network or parsing call into an AppException that carries an Error
 * category, so callers deal with one exception type. handleException checks the cases top to
 * bottom and returns on the first match. Null or unmatched input falls back to UNKNOWN.
 */
package com.cn.prisator.config

import android.net.ParseException
import android.util.Log

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {

    /**
     * Branch order decides the category. The toString() checks also catch types not listed by
     * class. For example, any exception whose text contains "timeout" becomes TIMEOUT_ERROR. A
     * ConnectException with that word still maps to NETWORK_ERROR, because its branch runs
     * earlier.
     */
    fun handleException(e: Throwable?): AppException {
        if (e != null) {
            if (e is HttpException) {
                return AppException(Error.NETWORK_ERROR, e)
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException
                || e.toString().startsWith("com.google.gson")
                || e is MalformedJsonException
            ) {
                Log.d("hello", "MalformedJsonException:${e}")
                return AppException(Error.PARSE_ERROR, e)
            } else if (e is ConnectException || e.toString().startsWith("java.net.ConnectException")) {
                return AppException(Error.NETWORK_ERROR, e)
            } else if (e is SSLException) {
                return AppException(Error.SSL_ERROR, e)
            } else if (e is ConnectTimeoutException) {
                return AppException(Error.TIMEOUT_ERROR, e)
            } else if (e is SocketTimeoutException || e.toString().contains("timeout")) {
                return AppException(Error.TIMEOUT_ERROR, e)
            } else if (e is UnknownHostException || e.toString().startsWith("java.net.UnknownHostException")) {
                return AppException(Error.TIMEOUT_ERROR, e)
            } else if (e is AppException) {
                return e
            } else {
                return AppException(Error.UNKNOWN, e)
            }
        } else {
            // A null throwable still yields an AppException, with null passed through as the
            // second argument.
            return AppException(Error.UNKNOWN, e)
        }
    }
}
