package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ExchangeViewModel.onTransferMethod(json: String) {
    launch({
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onTransferData(json)
        }
        // onTransferData only receives responses executeResponse treats as success; the other two
        // outcomes expose just response.msg.
        executeResponse(
            response,
            { onTransferData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg })
    })
}
