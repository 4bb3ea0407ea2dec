/*
 * Loads card-bag lists, a product page and card-bag summary data, and sends a card-bag conversion
 * request, exposing each result through its own LiveData. Every method follows the same path:
 * launch a coroutine, run one ApiMarket.service call on Dispatchers.IO, then pass the response to
 * executeResponse with three callbacks. Those callbacks either publish the whole response, copy
 * its msg into againLoginMsg, or copy its msg into errorMsg.
 */
package com.cn.elbevik.ui.mall.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.CardData
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import com.cn.elbevik.ui.mall.bean.MyCardBagBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyConsumptionViewModel : BaseViewModel() {

    /**
     * Both card-bag LiveData carry CardData but are filled by different endpoints, so observers
     * must pick the one matching the request they made.
     */
    val onCardBagListData = MutableLiveData<BaseResponse<CardData>>()
    val onMyCardBagListData = MutableLiveData<BaseResponse<CardData>>()

    val onProductListPageData =
        MutableLiveData<BaseResponse<GoodsDataBean>>()
    val onMyCardBagTopData =
        MutableLiveData<BaseResponse<MyCardBagBean>>()
    val onCardBagConvertData =
        MutableLiveData<BaseResponse<Any?>>()

    /**
     * The json string goes unchanged into TypeConversion.httpRequestBody; nothing here checks it.
     * Repeated calls start independent coroutines, and whichever finishes last sets the value
     * observers keep.
     */
    fun onCardBagListMethod(json: String) {
        launch {
            // Only the network call runs on IO; LiveData.value must be set on the main thread, so
            // results are set after withContext returns.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onCardBagListData(TypeConversion.httpRequestBody(json))
            }
            // The first callback stores the full response, so observers see msg and payload alike.
            executeResponse(response,
                { onCardBagListData.value = response },
                { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg })
        }
    }

    fun onMyCardBagListMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onMyCardBagListData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                { onMyCardBagListData.value = response },
                { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg })
        }
    }

    fun onProductListPageMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onProductListPageData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                { onProductListPageData.value = response },
                { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg })
        }
    }

    /**
     * This endpoint takes no request body.
     */
    fun onMyCardBagTopMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onMyCardBagTopData()
            }
            executeResponse(response,
                { onMyCardBagTopData.value = response },
                { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg })
        }
    }

    /**
     * The payload type is Any?, so observers can only rely on the response wrapper, not on any
     * particular data.
     */
    fun onCardBagConvertMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onCardBagConvertData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                { onCardBagConvertData.value = response },
                { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg })
        }
    }
}
