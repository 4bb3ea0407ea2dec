package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

//后台返回操作部分
class ImFriendAddError(
        private val model: ChatSetViewModel,
        private val response: BaseResponse<Any>
) : suspend CoroutineScope.() -> Unit {

    /**
     * Only the response's msg is published to errorMsg, not the whole response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.errorMsg.value = response.msg
    }

}
