package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatSetViewModel.onSysConfigMethod(key: String) {
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) { ApiMarket.service.onSysConfigData(key) }
        // Success stores the whole response in onSysConfigData, while both failure branches keep
        // only its message.
        executeResponse(response,
            { onSysConfigData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg })
    }
}
