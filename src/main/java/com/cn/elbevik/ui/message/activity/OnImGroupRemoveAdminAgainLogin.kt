package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

 //撤销管理员登录过期
 suspend fun onImGroupRemoveAdminAgainLogin(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // Only msg is kept; againLoginMsg is shared with the kick flow.
    model.againLoginMsg.value = response.msg
}
