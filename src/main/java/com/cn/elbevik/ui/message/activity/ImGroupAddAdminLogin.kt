package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

//后台返回操作部分
class ImGroupAddAdminLogin(
        private val model: ChatSetViewModel,
        private val response: BaseResponse<Any>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Writes msg to againLoginMsg, the same field the friend-delete login handler uses.
        model.againLoginMsg.value = response.msg
    }

}
