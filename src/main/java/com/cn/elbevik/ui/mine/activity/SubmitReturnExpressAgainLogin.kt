package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse

/**
 * Routes the message of a response that needs a new login to againLoginMsg.
 */
suspend fun OrderViewModel.submitReturnExpressAgainLogin(response: BaseResponse<*>) {
    againLoginMsg.value = response.msg
}
