package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OrderViewModel.onOrderListMethod(json: String) {
    // Same flow as onOrderDetailMethod: request on IO, then one handler on main.
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {requestOrderList(json)}
        executeResponse(response,{setOrderListData(response)},{showOrderListAgainLogin(response)},{showOrderListError(response)})
    }
}
