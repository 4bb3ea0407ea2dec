package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OrderViewModel.onSubmitReturnExpressMethod(
    orderId: String,
    logisticsNumber: String,
    logisticsCompany: String
){
    viewModelScope.launch {
        // The request runs on the IO dispatcher; executeResponse and its callbacks run back in
        // viewModelScope, which resumes on the main thread.
        val response =withContext(Dispatchers.IO){ ApiMarket.service.onSubmitReturnExpressData(orderId, logisticsNumber, logisticsCompany) }
        executeResponse(response, { onSubmitReturnExpressSuccess(response) }, { onSubmitReturnExpressError(response) },{onSubmitReturnExpressException(response)})
    }
}
