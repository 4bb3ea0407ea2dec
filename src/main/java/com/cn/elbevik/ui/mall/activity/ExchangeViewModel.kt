/*
 * Runs the storage-value exchange and transfer requests and publishes each result through
 * LiveData. Every public method launches a coroutine, makes one ApiMarket call on the IO
 * dispatcher, then routes the response through executeResponse. A successful response goes into
 * the LiveData named for that action. A relogin case goes into the shared againLoginMsg, and an
 * error goes into the shared errorMsg.
 */
package com.cn.elbevik.ui.mall.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExchangeViewModel : BaseViewModel() {
    /**
     * Holds the whole BaseResponse rather than just the bean, so observers can read msg as well as
     * the data.
     */
    val onExchangePageData = MutableLiveData<BaseResponse<ExchangeInitDataBean>>()
    /**
     * Each action has its own success LiveData, so observers can tell which call succeeded.
     * Failures from all six calls land in the same errorMsg, so this class alone cannot tie an
     * error to the call that caused it.
     */
    val onExchangeData = MutableLiveData<BaseResponse<Any>>()
    val onExchangeCardData = MutableLiveData<BaseResponse<Any>>()
    val onTransferData = MutableLiveData<BaseResponse<Any>>()
    val onTransferCardData = MutableLiveData<BaseResponse<Any>>()
    val onSysConfigData = MutableLiveData<BaseResponse<Any>>()

    /**
     *  获取储值卡兑换页数据
     */
    fun onExchangePageMethod() {
        launch {
            // Only the network call moves to IO. Afterwards the coroutine resumes in the launch
            // context, where the LiveData .value assignments run; LiveData requires that context
            // to be the main thread.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onExchangePageData()
            }
            // Only the success branch touches this method's LiveData. In the other two branches
            // only response.msg is forwarded.
            response.executeResponse(
                success = { onExchangePageData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    /**
     *  储值兑换
     */
    fun onExchangeMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The caller must pass already-serialized JSON; it is wrapped as a request body
                // without any checking here.
                ApiMarket.service.onExchangeData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse(
                success = { onExchangeData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    /**
     *  储值卡兑换
     */
    fun onExchangeCardMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onExchangeCardData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse(
                success = { onExchangeCardData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    /**
     *  储值转让
     */
    fun onTransferMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onTransferData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse(
                success = { onTransferData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    /**
     *  储值卡转让
     */
    fun onTransferCardMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onTransferCardData(TypeConversion.httpRequestBody(json))
            }
            response.executeResponse(
                success = { onTransferCardData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    /**
     *  查询一些静态数据
     */
    fun onSysConfigMethod(key: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The key is passed unchanged, and the result comes back untyped as
                // BaseResponse<Any>.
                ApiMarket.service.onSysConfigData(key)
            }
            response.executeResponse(
                success = { onSysConfigData.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

}
