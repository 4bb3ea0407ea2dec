package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 兑换-划转
 */
fun ExchangeViewModel.onTransferMethod(json: String) {
    launch {
        // The request runs on the IO dispatcher, and the caller builds the JSON body.
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onTransferData(TypeConversion.httpRequestBody(json))
        }
        // Outcomes go to data, re-login message or error message.
        response.executeResponse(
            { onTransferData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg }
        )
    }
}
