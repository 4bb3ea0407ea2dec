package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

/**
 * 解散群组success
 */
fun ChatSetViewModel.imGroupDismissSuccess(response: BaseResponse<Any>){
    // Forwards the response as-is.
    onImGroupDismissData.value = response
}
