package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//网络协程部分
class ImFriendAddCoroutine(
        private val json: String,
        private val model: ChatSetViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on Dispatchers.IO; the handlers below then run back in the caller's
        // context.
        val response = withContext(Dispatchers.IO, ImFriendAddRequest(json))
        executeResponse(response, ImFriendAddSuccess(model, response), ImFriendAddLogin(model, response), ImFriendAddError(model, response))
    }

}
