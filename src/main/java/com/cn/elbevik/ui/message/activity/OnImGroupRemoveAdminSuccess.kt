package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse

//撤销管理员
suspend fun onImGroupRemoveAdminSuccess(model: ChatSetViewModel, response: BaseResponse<Any>) {
    // The whole response is published, so observers can read both its code and its msg.
    model.onImGroupRemoveAdminData.value = response

}
