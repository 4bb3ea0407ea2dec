package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

//后台返回操作部分
class ImFriendDeleteSuccess(
        private val model: ChatSetViewModel,
        private val response: BaseResponse<Any>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The whole response, not just msg, is published to onImFriendDeleteData for observers.
        model.onImFriendDeleteData.value = response
    }

}
