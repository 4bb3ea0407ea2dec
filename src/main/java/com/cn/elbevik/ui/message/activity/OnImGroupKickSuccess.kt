package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

//删除成员成功
suspend fun onImGroupKickSuccess(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // The whole response is published, so observers can read both its code and its msg.
    model.onImGroupKickData.value = response

}
