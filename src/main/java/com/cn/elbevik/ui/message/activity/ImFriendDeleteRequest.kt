package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.CoroutineScope

//网络请求部分
class ImFriendDeleteRequest(
        private val json: String
) : suspend CoroutineScope.() -> BaseResponse<Any> {

    /**
     * There is no dispatcher switch here; ImFriendDeleteCoroutine runs this call on
     * Dispatchers.IO.
     */
    override suspend fun invoke(scope: CoroutineScope) = ApiMarket.service.onImFriendDeleteData(TypeConversion.httpRequestBody(json))

}
