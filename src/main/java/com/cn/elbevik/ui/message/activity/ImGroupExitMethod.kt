package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This mirrors onImGroupDismissMethod. The IO call runs off the main thread, and the value writes
 * happen back on the main dispatcher.
 */
fun ChatSetViewModel.onImGroupExitMethod(groupId:String){
    viewModelScope.launch {
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onImGroupExitData(
                groupId
            )
        }
        response.executeResponse({
            onImGroupExitData.value = response
        },{
            againLoginMsg.value = response.msg
        },{
            errorMsg.value = response.msg
        })
    }
}
