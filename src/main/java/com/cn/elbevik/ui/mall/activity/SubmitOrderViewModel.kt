/*
 * Drives an order checkout screen with five server requests: loading the address list, confirming
 * an order, adding an order, loading payment types and paying an order. Each public method starts
 * a coroutine, waits for the service call on the IO dispatcher, then routes the response into one
 * LiveData or into the base class's shared againLoginMsg and errorMsg. The code holds no state
 * between requests and enforces no call order, so the screen must pass an order id to
 * onPayOrderMethod.
 */
package com.cn.elbevik.ui.mall.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeListResponse
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.OrderConfBean
import com.cn.elbevik.ui.mall.bean.OrderIdBean
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.mine.bean.AddressDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each request runs on Dispatchers.IO and reports to three outlets: its own LiveData on success,
 * againLoginMsg or errorMsg otherwise, with only response.msg forwarded.
 */
class SubmitOrderViewModel : BaseViewModel() {

    /**
     * Observers get the whole list response, msg included.
     */
    val onMyAddressData = MutableLiveData<BaseListResponse<AddressDetailBean>>()

    // The json argument is not sent; the address list is requested without parameters.
    fun onMyAddressMethod(json: String) {
        launch {
            // The response is used only after withContext returns, so the LiveData writes below
            // run in the context launch provides, not on the IO thread.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onMyAddressData()
            }
            // The three lambdas handle success, re-login and other failure, in that order; the
            // extension decides which one runs.
            response.executeListResponse({
                onMyAddressData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    val onConfirmOrderData = MutableLiveData<BaseResponse<OrderConfBean>>()

    /**
     * Repeated calls each launch their own request, so whichever response finishes last sets the
     * value.
     */
    fun onConfirmOrderMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The JSON text is passed through unchanged as the request body, so the caller
                // must build it.
                ApiMarket.service.onConfirmOrderData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse({
                onConfirmOrderData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * On success this carries the OrderIdBean for the order just added.
     */
    val onOrderAddData = MutableLiveData<BaseResponse<OrderIdBean>>()

    fun onOrderAddMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderAddData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse({
                onOrderAddData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    val onPayAllListData = MutableLiveData<BaseListResponse<PayTypeBean>>()

    fun onPayAllListMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onPayAllListData()
            }
            response.executeListResponse({
                onPayAllListData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * The payload type is Any, so observers get no typed data from it.
     */
    val onPayOrderData = MutableLiveData<BaseResponse<Any>>()

    fun onPayOrderMethod(orderId: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The order id is passed as a plain argument rather than as a JSON body, unlike
                // the confirm and add requests.
                ApiMarket.service.onPayOrderData(orderId)
            }
            response.executeResponse({
                onPayOrderData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }
}
