/*
 * Fetches an order's logistics trace and the temporary OSS credentials, and submits a return or
 * exchange, each as one request whose outcome lands in one of three LiveData. Every method runs
 * its call on Dispatchers.IO inside BaseViewModel.launch, then hands the response to
 * executeResponse back on the main thread with three callbacks. The first posts the response to
 * the method's own LiveData, the second posts its msg to againLoginMsg and the third posts it to
 * errorMsg. A thrown failure reaches errorMsg through launch instead.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.OssDataBean
import com.cn.elbevik.ui.mine.bean.LogisticsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 物流信息 / 申请退换货: the order's logistics, the OSS upload credentials and the return or
 * exchange application.
 */
class LogisticsViewModel : BaseViewModel() {

    val onOrderLogisticsData = MutableLiveData<BaseResponse<LogisticsBean>>()
    val onAliYunOssData = MutableLiveData<BaseResponse<OssDataBean>>()
    val onOrderRefundData = MutableLiveData<BaseResponse<Any>>()

    //订单物流
    fun onOrderLogisticsMethod(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderLogisticsData(orderId)
            }
            executeResponse(response, {
                onOrderLogisticsData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    //阿里云OSS临时凭证
    fun onAliYunOssMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onAliYunOssData()
            }
            executeResponse(response, {
                onAliYunOssData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    //申请退换货
    fun onOrderRefundMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The caller builds the JSON string; this method passes it to
                // TypeConversion.httpRequestBody unchecked.
                ApiMarket.service.onOrderRefundData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response, {
                onOrderRefundData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }
}
