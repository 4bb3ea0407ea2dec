package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse

/**
 * Publishes the whole response, not just msg, so observers can read all of it.
 */
suspend fun OrderViewModel.submitReturnExpressSuccess(response: BaseResponse<Any>) {
    onSubmitReturnExpressData.value = response
}
