package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付
 */
suspend fun OrderViewModel.payOrderCoroutine(orderId: String) {

    // The request runs on IO, and the updates below resume in the caller's context.
    val payOrderResult = withContext(Dispatchers.IO) {
        ApiMarket.service.onPayOrderData(orderId)
    }
    // Only the success branch keeps the whole response. The other branches pass on msg alone.
    executeResponse(payOrderResult, {
        onPayOrderData.value = payOrderResult
    }, {
        againLoginMsg.value = payOrderResult.msg
    }, {
        errorMsg.value = payOrderResult.msg
    })
}
