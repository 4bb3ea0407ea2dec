package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handler lambdas must stay in success, login-expired, error order.
 */
suspend fun ChatSetViewModel.onImGroupKick(groupId: String, userIds: String) {
    //主要是请求返回的数据
    val response: BaseResponse<Any> = withContext(Dispatchers.IO) {
        // The request runs on the IO dispatcher; the handlers run after it returns, on the
        // caller's context.
        requestImGroupKick(groupId,userIds)
    }

    //执行结果的处理
    executeResponse(response, { onImGroupKickSuccess(this@onImGroupKick, response) }, {
        onImGroupKickAgainLogin(this@onImGroupKick, response)
    }, {
        onImGroupKickError(this@onImGroupKick, response)
    })

}
