/*
 * Runs the order screens' network calls. Each public method starts a coroutine, makes one
 * ApiMarket.service request on the IO dispatcher, and then hands the response to executeResponse
 * or executeListResponse along with three callbacks. The first callback publishes the whole
 * response to that method's own LiveData. The other two write its msg into againLoginMsg or
 * errorMsg, which are inherited from BaseViewModel and shared by every method. Screens observe
 * these LiveData fields rather than return values, because every method returns Unit.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeListResponse
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.OrderDetailBean
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.mine.bean.OrderDataBean
import com.cn.elbevik.ui.mine.bean.PayUrlDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Apart from the LiveData fields it keeps no request state. Calling one method twice starts two
 * independent coroutines, and whichever response finishes last ends up in the LiveData.
 */
class OrderViewModel : BaseViewModel() {

    /**
     * Each field keeps the full response, msg included. LiveData replays its latest value to an
     * observer attached later, so a screen that starts observing after a call has finished still
     * receives that result.
     */
    val onOrderListData = MutableLiveData<BaseResponse<OrderDataBean>>()
    val onOrderDetailData = MutableLiveData<BaseResponse<OrderDetailBean>>()
    val onSubmitReturnExpressData = MutableLiveData<BaseResponse<Any>>()
    val onPayAllListData = MutableLiveData<BaseListResponse<PayTypeBean>>()
    val onGetPaymentUrlData = MutableLiveData<BaseResponse<PayUrlDataBean>>()
    val onPayOrderData = MutableLiveData<BaseResponse<Any>>()
    val onOrderCancelData = MutableLiveData<BaseResponse<Any>>()
    val onOrderConfirmReceiptData = MutableLiveData<BaseResponse<Any>>()

    /**
     * The json string is passed unchanged to TypeConversion.httpRequestBody, so the caller must
     * build every field the endpoint expects.
     */
    fun onOrderListMethod(json: String) {
        launch {
            // withContext suspends until the request returns, so mResp is complete before
            // executeResponse reads it. If the request throws, execution leaves here and
            // executeResponse is skipped.
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderListData(TypeConversion.httpRequestBody(json))
            }
            // Assigning value instead of calling postValue must happen on the main thread, so
            // these callbacks rely on launch resuming there after withContext.
            executeResponse(mResp,
                { onOrderListData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    //获取订单详情数据
    fun onOrderDetailMethod(orderId: String) {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderDetailData(orderId)
            }
            executeResponse(mResp,
                { onOrderDetailData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    //提交退货快递单号
    fun onSubmitReturnExpressMethod(orderId: String, logisticsNumber: String, logisticsCompany: String) {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onSubmitReturnExpressData(orderId, logisticsNumber, logisticsCompany)
            }
            executeResponse(mResp,
                { onSubmitReturnExpressData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    /**
     * This method uses executeListResponse because this endpoint returns a BaseListResponse, not a
     * BaseResponse.
     */
    fun onPayAllListMethod() {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onPayAllListData()
            }
            executeListResponse(mResp,
                { onPayAllListData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    fun onGetPaymentUrlMethod(json: String) {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onGetPaymentUrlData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(mResp,
                { onGetPaymentUrlData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    //支付订单接口
    fun onPayOrderMethod(orderId: String) {
        // Failures from this call land in the shared errorMsg, so an observer of that field alone
        // cannot tell whether this payment or another call in this class failed.
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onPayOrderData(orderId)
            }
            executeResponse(mResp,
                { onPayOrderData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    //订单取消方法
    fun onOrderCancelMethod(orderId: String) {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderCancelData(orderId)
            }
            executeResponse(mResp,
                { onOrderCancelData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
    //订单确认收货call
    fun onOrderConfirmReceiptMethod(orderId: String) {
        launch {
            val mResp = withContext(Dispatchers.IO) {
                ApiMarket.service.onOrderConfirmReceiptData(orderId)
            }
            executeResponse(mResp,
                { onOrderConfirmReceiptData.value = mResp },
                { againLoginMsg.value = mResp.msg },
                { errorMsg.value = mResp.msg })
        }
    }
}
