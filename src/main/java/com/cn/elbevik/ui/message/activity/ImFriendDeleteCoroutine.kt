package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//网络协程部分
class ImFriendDeleteCoroutine(
        private val json: String,
        private val model: ChatSetViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO, ImFriendDeleteRequest(json))
        // All three handlers are built before executeResponse is called and hold this same
        // response.
        executeResponse(response, ImFriendDeleteSuccess(model, response), ImFriendDeleteLogin(model, response), ImFriendDeleteError(model, response))
    }

}
