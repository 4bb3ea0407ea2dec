/*
 * When offline, the request is rebuilt with FORCE_CACHE, so OkHttp answers only from its cache and
 * returns 504 when nothing is cached. When online, requests pass through unchanged.
 */
package com.cn.prisator.http.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network, answers from the HTTP cache instead of the server. */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
