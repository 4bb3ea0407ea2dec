/*
 * Loads three sets of asset data over the network and publishes each result through LiveData. Each
 * public method starts a coroutine with launch from BaseViewModel and runs its service call on the
 * IO dispatcher. Control then returns to the launching context, where executeResponse receives
 * three callbacks: the first posts the whole response to the matching LiveData, the second sets
 * againLoginMsg, and the third sets errorMsg.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mine.bean.MyAssetCardBean
import com.cn.elbevik.ui.mine.bean.MyAssetDataBean
import com.cn.elbevik.ui.mine.bean.MyAssetVoucherBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description:我的资产
 */
class MyAssetsViewModel : BaseViewModel() {

    /**
     * Observers get the whole BaseResponse rather than only its data, so they can read its fields
     * as well.
     */
    val onConsumerVoucherPageData = MutableLiveData<BaseResponse<MyAssetDataBean>>()
    val onConsumerVoucherTopData = MutableLiveData<BaseResponse<MyAssetVoucherBean>>()
    val onConsumerCardTopData = MutableLiveData<BaseResponse<MyAssetCardBean>>()

    //我的代金券列表

    fun onConsumerVoucherPageMethod(json:String){
        launch {
            val response = withContext(Dispatchers.IO){
                // The caller's JSON string is wrapped as the request body here and is not checked
                // first.
                ApiMarket.service.onConsumerVoucherPageData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,{
                onConsumerVoucherPageData.value =response
            },{
                // The re-login and error messages go to LiveData shared by all three requests.
                againLoginMsg.value = response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    //我的代金券头部数据

    fun onConsumerVoucherTopMethod(){
        launch {
            val response = withContext(Dispatchers.IO){
                // Unlike the page request, this call and the card call take no request body.
                ApiMarket.service.onConsumerVoucherTopData()
            }
            executeResponse(response,{
                onConsumerVoucherTopData.value =response
            },{
                againLoginMsg.value = response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    //我的会员卡头部数据

    fun onConsumerCardTopMethod(){
        launch {
            val response = withContext(Dispatchers.IO){
                ApiMarket.service.onConsumerCardTopData()
            }
            executeResponse(response,{
                onConsumerCardTopData.value =response
            },{
                againLoginMsg.value = response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }
}
