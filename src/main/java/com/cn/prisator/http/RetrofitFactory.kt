/*
 * Builds a Retrofit instance for each subclass instance and exposes the generated API proxy as
 * service. During construction the init block asks the subclass for a base URL and rejects an
 * empty one. It then builds Retrofit on the client from attachOkHttpClient and creates the
 * interface named by attachService. The client chains header, cookie, cache and logging
 * interceptors, keeps a disk cache under the app cache directory and bypasses any system proxy.
 */
package com.cn.prisator.http

import com.cn.prisator.config.AppConfig
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.http.interceptor.CacheInterceptor
import com.cn.prisator.http.interceptor.CookieInterceptor
import com.cn.prisator.http.interceptor.HeaderInterceptor
import com.cn.prisator.http.interceptor.LoggerInterceptor
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitFactory<T> {

    private var retrofit: Retrofit? = null
    private var mBaseUrl: String = ""
    private var headerInterceptor: Interceptor? = null
    var service: T

    /**
     * Builds Retrofit on the first call only, so later calls reuse the same client and base URL;
     * mBaseUrl must already be set, which init does before calling here.
     */
    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            synchronized(RetrofitFactory::class.java) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .client(attachOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
        return retrofit!!
    }

    /**
     * Open so subclasses can supply a different client. Interceptors run in the order added, so
     * headers are set before cookie, cache and logging handling see the request.
     */
    open fun attachOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        val mCacheFile = File(AppConfig.application.cacheDir, "cache")
        val cache: Cache = Cache(mCacheFile, HttpConstant.MAX_CACHE_SIZE)

        builder.apply {
            addInterceptor(HeaderInterceptor())
            addInterceptor(CookieInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(LoggerInterceptor("RETROFIT", true))

        }
        builder.cache(cache)
        // DEFAULT_TIMEOUT is 150, read here as seconds and applied alike to connect, read and
        // write.
        builder.connectTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(HttpConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        builder.proxy(Proxy.NO_PROXY)
        return builder.build()
    }

    abstract fun attachService(): Class<T>

    abstract fun baseUrl(): String

    /**
     * baseUrl and attachService are called from the superclass constructor, so their overrides
     * must return values without relying on the subclass's own properties.
     */
    init {
        mBaseUrl = baseUrl()
        if (mBaseUrl.isEmpty()) {
            throw RuntimeException("base url can not be empty!")
        }
        service = getRetrofit().create(attachService())
    }

}
