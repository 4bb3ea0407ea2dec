/*
 * Runs after proceed so it can read the response headers. A response without cookies leaves the
 * stored value alone.
 */
package com.cn.prisator.http.interceptor

import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.Preference
import okhttp3.Interceptor
import okhttp3.Response

/** Keeps the cookies a host sets, stored under the host's name (HeaderInterceptor reads them). */
class CookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val cookies = response.headers(HttpConstant.SET_COOKIE_KEY)
        val domain = request.url.host
        if (cookies.isNotEmpty() && domain.isNotEmpty()) {
            var stored: String by Preference(domain, "")
            // Only each cookie's name=value part is kept, joined with ';'. For example, "a=1;
            // Path=/" and "b=2; HttpOnly" become "a=1;b=2". This replaces whatever was stored for
            // the host before.
            stored = cookies.joinToString(";") { it.substringBefore(';') }
        }
        return response
    }
}
