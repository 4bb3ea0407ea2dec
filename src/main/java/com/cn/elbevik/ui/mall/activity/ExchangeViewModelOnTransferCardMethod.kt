package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 电子卡-兑换-转账
 */
fun ExchangeViewModel.onTransferCardMethod(json: String) {
    launch {
        val response = withContext(Dispatchers.IO) {
            // The caller supplies the complete JSON; this method only wraps it with
            // httpRequestBody.
            ApiMarket.service.onTransferCardData(TypeConversion.httpRequestBody(json))
        }
        // Success keeps the whole response; the other two branches keep only msg.
        response.executeResponse(
            { onTransferCardData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg }
        )
    }
}
