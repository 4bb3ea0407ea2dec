/*
 * Adds fixed client headers to every outgoing request, plus id and token headers when a user is
 * logged in, then passes the request down the OkHttp chain.
 */
package com.cn.prisator.http.interceptor

import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.http.constant.HttpConstant.APP_CHANNER
import com.cn.prisator.http.constant.HttpConstant.USER_ID
import com.cn.prisator.http.constant.HttpConstant.USER_TOKEN
import com.cn.prisator.utils.ApkUtil
import com.cn.prisator.utils.Preference
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    /**
     * Delegated to Preference under the USER_TOKEN key, with an empty string as default.
     */
    private var userToKen: String by Preference(USER_TOKEN, "")
    private var userId: String by Preference(USER_ID, "")
    private var channel: String by Preference(APP_CHANNER, "")

    private val admin = "admin"
    private val merchant = "merchant"

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        val currentTimeMillis = System.currentTimeMillis()

        builder.apply {
            // OkHttp's addHeader appends rather than replaces, so a Content-type already on the
            // request stays alongside this one.
            addHeader("Content-type", "application/json; charset=utf-8")
            // Sends the APP_CHANNER constant itself, not the channel preference property.
            addHeader("channel", HttpConstant.APP_CHANNER)
            addHeader("version", ApkUtil.getVersionName())
            addHeader("logintype", HttpConstant.APP_TYPE)
            addHeader("timestamp", "" + currentTimeMillis)
            // uid and token are sent only when a user id is stored; the token goes even if it is
            // empty.
            if (userId.isNotEmpty()) {
                addHeader("uid", userId)
                addHeader("token", userToKen)
            }

        }

        val domain = originalRequest.url.host

        // Token stored per host; read but not sent
        val token = if (domain.isNotEmpty()) {
            val value: String by Preference(domain, "")
            if (value.isNotEmpty()) value else ""
        } else ""

        // Only the rebuilt request, carrying the added headers, continues down the chain.
        return chain.proceed(builder.build())
    }

}
