/*
 * Fetches and submits mall-screen data through ApiMarket.service and publishes each result to its
 * own LiveData. Every method takes the same path: launch a coroutine, run the request on
 * Dispatchers.IO, then hand the response to executeResponse, which routes it to that method's
 * LiveData, to againLoginMsg or to errorMsg. The methods share no state with each other besides
 * those inherited message LiveData.
 */
package com.cn.elbevik.ui.mall

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.ClockDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MallViewModel : BaseViewModel() {

    /**
     * Holds the whole BaseResponse rather than just its data, so observers also get fields such as
     * msg.
     */
    val onClockDetailData: MutableLiveData<BaseResponse<ClockDetailData>> = MutableLiveData()
    fun onClockDetailMethod() {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onClockDetailData()
            }
            // Runs after withContext returns, so the LiveData writes happen on the launching
            // coroutine's dispatcher rather than IO; the first callback stores the response, the
            // second posts msg to againLoginMsg, the third to errorMsg.
            executeResponse(response, {
                onClockDetailData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }


    val onCallbackData: MutableLiveData<BaseResponse<Any?>> = MutableLiveData()
    fun onCallbackMethod(userId: String, txId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onCallbackData(userId, txId)
            }
            executeResponse(response, {
                onCallbackData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }


    val onAdClockData: MutableLiveData<BaseResponse<Any?>> = MutableLiveData()
    fun onAdClockMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // The JSON string becomes a request body inside the IO block, so that conversion
                // also stays off the launching dispatcher.
                val body = TypeConversion.httpRequestBody(json)
                ApiMarket.service.onAdClockData(body)
            }
            executeResponse(response, {
                onAdClockData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }

    val onSysConfigData: MutableLiveData<BaseResponse<Any?>> = MutableLiveData()
    fun onSysConfigMethod(key: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onSysConfigData(key)
            }
            executeResponse(response, {
                onSysConfigData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }
}
