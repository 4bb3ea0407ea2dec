package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//群信息更新
fun ChatSetViewModel.onImGroupUpdateMethod(json: String) {
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {
            // Callers must pass already serialized JSON; it becomes the raw request body.
            ApiMarket.service.onImGroupUpdateData(TypeConversion.httpRequestBody(json))
        }

        executeResponse(
            response,
            {
                onImGroupUpdateData.value = response
            },
            {
                // againLoginMsg is also written by the user-info re-login handler.
                againLoginMsg.value = response.msg
            },
            {
                errorMsg.value = response.msg
            }
        )
    }
}
