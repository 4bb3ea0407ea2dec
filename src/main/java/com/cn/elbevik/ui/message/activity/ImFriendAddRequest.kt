package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.CoroutineScope

//网络请求部分
class ImFriendAddRequest(
        private val json: String
) : suspend CoroutineScope.() -> BaseResponse<Any> {

    /**
     * The json string goes to TypeConversion.httpRequestBody as given; nothing here checks its
     * contents.
     */
    override suspend fun invoke(scope: CoroutineScope) = ApiMarket.service.onImFriendAddData(TypeConversion.httpRequestBody(json))

}
