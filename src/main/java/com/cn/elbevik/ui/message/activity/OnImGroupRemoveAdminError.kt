package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

 //撤销管理员失败
suspend  fun onImGroupRemoveAdminError(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // errorMsg is shared with the kick flow, so both errors look the same.
    model.errorMsg.value = response.msg
}
