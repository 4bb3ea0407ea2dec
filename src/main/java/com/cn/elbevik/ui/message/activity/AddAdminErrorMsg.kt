package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

/**
 * error
 */
fun ChatSetViewModel.addAdminErrorMsg(response: BaseResponse<Any>){
    // Shares errorMsg with imGroupAllListError, so both requests' failure texts reach the same
    // observers.
    errorMsg.value = response.msg
}
