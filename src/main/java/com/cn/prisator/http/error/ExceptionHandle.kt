/*
 * Turns a request failure into a ResponseThrowable that carries one ERROR category. It tests
 * exception types in a fixed order and falls back to ERROR.UNKNOWN.
 */
package com.cn.prisator.http.error

import android.net.ParseException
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

    fun handleException(e: Throwable): ResponseThrowable {
        // The first matching branch wins, and Retrofit's HttpException for an error status counts
        // as a network error; for example, a SocketTimeoutException yields TIMEOUT_ERROR.
        return if (e is ConnectException || e is HttpException) {
            ResponseThrowable(ERROR.NETWORD_ERROR)
        } else if (e is ConnectTimeoutException || e is UnknownHostException || e is SocketTimeoutException) {
            //均视为网络超时
            ResponseThrowable(ERROR.TIMEOUT_ERROR)
        } else if (e is JsonParseException || e is JSONException || e is ParseException || e is MalformedJsonException) {
            ResponseThrowable(ERROR.PARSE_ERROR)
        } else if (e is SSLException) {
            ResponseThrowable(ERROR.SSL_ERROR)
        } else {
            // Any type not listed above ends here, such as a plain IOException that is none of the
            // named subclasses.
            ResponseThrowable(ERROR.UNKNOWN)
        }
    }
}
