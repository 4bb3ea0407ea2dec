package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatSetViewModel.onImGroupDismissMethod(groupId:String){
    viewModelScope.launch {
        // The request runs on the IO pool, and the result is handled back on viewModelScope's main
        // dispatcher. The launch is cancelled when the ViewModel is cleared.
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onImGroupDismissData(
                groupId
            )
        }
        response.executeResponse({
            onImGroupDismissData.value = response
        },{
            againLoginMsg.value = response.msg
        },{
            errorMsg.value = response.msg
        })
    }
}
