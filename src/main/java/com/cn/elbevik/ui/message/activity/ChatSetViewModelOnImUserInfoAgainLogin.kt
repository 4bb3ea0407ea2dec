package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImUserInfoBean

//ImUserInfoAgainLogin
fun ChatSetViewModel.onImUserInfoAgainLogin(response: BaseResponse<ImUserInfoBean>) {
    // Only msg is passed on; group update writes this same field.
    againLoginMsg.value = response.msg
}
