package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

 //删除成员失败
suspend  fun onImGroupKickError(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // errorMsg is shared with other calls, so observers cannot tell which request failed.
    model.errorMsg.value = response.msg
}
