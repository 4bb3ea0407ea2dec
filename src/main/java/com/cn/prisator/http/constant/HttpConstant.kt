/*
 * Shared HTTP settings, plus the keys and header values that the interceptors and preference
 * storage use.
 */
package com.cn.prisator.http.constant

/**
 * MAX_CACHE_SIZE works out to 1024 × 1024 × 50 = 52,428,800 bytes, computed as an Int and then
 * widened to Long.
 */
object HttpConstant {

    /**
     * 设置超时时间
     */
    const val DEFAULT_TIMEOUT = 150L

    /**
     * http缓存文件大小
     */
    const val MAX_CACHE_SIZE = (1024 * 1024 * 50).toLong()

    /**
     * Also used as the preference key for the stored user id in HeaderInterceptor.
     */
    const val USER_ID = "uid"

    const val APP_IS_APP = "isApp"

    const val APP_IS_LOGIN = "isLogin"

    const val APP_TYPE = "android"

    const val APP_CHANNER = "guanfang"

    /***
     * http设置cookies
     */
    const val SET_COOKIE_KEY = "set-cookie"

    const val APP_URL_TYPE1 = "merchant.api.shopone"

    const val APP_URL_TYPE2 = "merchant.api.shoptwo"

    const val USER_TOKEN = "userToKen"


}
