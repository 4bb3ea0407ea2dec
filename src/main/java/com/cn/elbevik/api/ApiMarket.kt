/*
 * Singleton that gives RetrofitFactory ApiService as its service type and
 * ApiService.switchEnvironment() as its base URL.
 */
package com.cn.elbevik.api

import com.cn.prisator.http.RetrofitFactory

object ApiMarket: RetrofitFactory<ApiService>(){
    override fun attachService(): Class<ApiService> {
        return ApiService::class.java
    }

    override fun baseUrl(): String {
        return ApiService.switchEnvironment()
    }
}
