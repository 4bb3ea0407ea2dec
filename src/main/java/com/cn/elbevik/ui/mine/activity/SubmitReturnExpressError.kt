package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse

/**
 * Failures other than login only pass msg through errorMsg and drop the rest.
 */
suspend fun OrderViewModel.submitReturnExpressError(response: BaseResponse<*>) {
    errorMsg.value = response.msg
}
