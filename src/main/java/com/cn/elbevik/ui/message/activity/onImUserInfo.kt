package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatSetViewModel.onImUserInfoMethod(userId: String) {
    viewModelScope.launch {
        // The request runs on the IO dispatcher, and the fields are assigned after it returns,
        // back in the scope's main-thread context.
        val response = withContext(Dispatchers.IO) { ApiMarket.service.onImUserInfoData(userId) }
        executeResponse(response,
            { onImUserInfoData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg })
    }
}
