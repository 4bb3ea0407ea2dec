package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

 //删除成员登录过期
 suspend fun onImGroupKickAgainLogin(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // Only msg is kept; againLoginMsg is shared with the remove-admin flow.
    model.againLoginMsg.value = response.msg
}
