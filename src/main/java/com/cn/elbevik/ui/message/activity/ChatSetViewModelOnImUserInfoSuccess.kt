package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImUserInfoBean

//ImUserInfoSuccess
fun ChatSetViewModel.onImUserInfoSuccess(response: BaseResponse<ImUserInfoBean>) {
    // Observers get the whole response, including msg, not just the bean.
    onImUserInfoData.value = response
}
