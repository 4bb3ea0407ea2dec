package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

//后台返回操作部分
class ImFriendDeleteError(
        private val model: ChatSetViewModel,
        private val response: BaseResponse<Any>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Same as the add-friend error path: only msg is written to errorMsg.
        model.errorMsg.value = response.msg
    }

}
