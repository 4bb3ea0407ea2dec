/*
 * Shared constants: the API base URL and the numeric result codes referenced elsewhere in the app.
 */
package com.cn.prisator.constant

object CustConstant {
    const val BASE_URL = "http://app-api.example"

    const val HTTP_CODE_SUCCESS = 0

    const val HTTP_CODE_LOGOUT = 404

    const val CODE_LOGIN_SET = 3

    const val HTTP_BTC_CODE_SUCCESS = 200


    const val LOGON_FAILURE = 401

}
