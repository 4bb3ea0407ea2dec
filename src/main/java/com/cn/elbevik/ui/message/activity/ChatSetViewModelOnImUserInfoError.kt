package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImUserInfoBean

//ImUserInfoError
fun ChatSetViewModel.onImUserInfoError(response: BaseResponse<ImUserInfoBean>) {
    // Only msg is kept; group update also writes this errorMsg.
    errorMsg.value = response.msg
}
