package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

//后台返回操作部分
class ImFriendDeleteLogin(
        private val model: ChatSetViewModel,
        private val response: BaseResponse<Any>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Writes msg to againLoginMsg, kept apart from the errorMsg used by the error handler.
        model.againLoginMsg.value = response.msg
    }

}
