package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取消
 */
suspend fun OrderViewModel.onOrderCancel(orderId: String){
    //请求在IO线程执行
    val response = withContext(Dispatchers.IO) {
        ApiMarket.service.onOrderCancelData(orderId)
    }
    // Runs after withContext returns, so these values are set on the caller's dispatcher, not IO.
    response.executeResponse({ onOrderCancelSuccess(response) }, { onOrderCancelAgainLogin(response) },
        { errorMsg.value = response.msg })
}
