package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收货
 */
suspend fun OrderViewModel.onOrderConfirmReceipt(orderId: String){
    //请求在IO线程执行
    val response = withContext(Dispatchers.IO) {
        ApiMarket.service.onOrderConfirmReceiptData(orderId)
    }
    // Unlike cancel, results are stored directly; the whole response goes to
    // onOrderConfirmReceiptData.
    response.executeResponse({ onOrderConfirmReceiptData.value = response }, { againLoginMsg.value = response.msg },
        { errorMsg.value = response.msg })
}
