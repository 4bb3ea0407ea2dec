package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OrderViewModel.onOrderDetailMethod(orderId: String) {
    // Cancelled when the ViewModel is cleared, so no handler runs afterwards.
    viewModelScope.launch {
        // The handlers below run after resuming on viewModelScope's main dispatcher.
        val response = withContext(Dispatchers.IO) {requestOrderDetail(orderId)}
        executeResponse(response,{setOrderDetailData(response)},{showOrderDetailAgainLogin(response)},{showOrderDetailError(response)})
    }
}
