/*
 * Makes six network requests through ApiMarket.service, each in its own coroutine, and publishes
 * each response to its own LiveData for observers. Every method fetches on Dispatchers.IO and then
 * hands the response to executeResponse with three callbacks: store it in the method's LiveData,
 * copy its msg into againLoginMsg, or copy its msg into errorMsg. The methods share only these
 * inherited message holders, and they need no call order. Calling a method twice starts two
 * requests, and whichever finishes last sets the value.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.cn.elbevik.ui.bean.OssDataBean
import com.cn.elbevik.ui.mine.bean.AuthData
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetUpViewModel:BaseViewModel() {
    /**
     * Each LiveData holds the whole BaseResponse rather than only its payload, so observers can
     * also read msg. It stays null until that method's success callback first runs.
     */
    val onMyCenterDataData=MutableLiveData<BaseResponse<UserInfoBean>>()
    val onMyAuthData=MutableLiveData<BaseResponse<AuthData>>()
    val onAliYunOssData=MutableLiveData<BaseResponse<OssDataBean>>()
    val onUpdateUserInfoData=MutableLiveData<BaseResponse<Any>>()
    val onAppVersionData=MutableLiveData<BaseResponse<AppVersionDataBean>>()
    val onLogoutData=MutableLiveData<BaseResponse<Any>>()

    fun onMyCenterDataMethod(){
        launch {
            // The request runs on the IO dispatcher. Once withContext returns, the callbacks below
            // run in the launching context. This matters because LiveData.value may only be
            // assigned on the main thread.
            val response=withContext(Dispatchers.IO){
                ApiMarket.service.onMyCenterDataData()
            }
            // The three lambdas are the success, login-again and error callbacks, in that order.
            // Only the first one publishes the response; the other two pass on its msg alone.
            executeResponse(response,{
                onMyCenterDataData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    fun onMyAuthMethod(){
        launch {
            val response=withContext(Dispatchers.IO){
                ApiMarket.service.onMyAuthData()
            }
            executeResponse(response,{
                onMyAuthData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }
    
    fun onAliYunOssMethod(){
        launch {
            val response=withContext(Dispatchers.IO){
                ApiMarket.service.onAliYunOssData()
            }
            executeResponse(response,{
                onAliYunOssData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    fun onUpdateUserInfoMethod(json:String){
        launch {
            val response=withContext(Dispatchers.IO){
                // The json string goes to TypeConversion.httpRequestBody unchanged, so the caller
                // decides its content.
                ApiMarket.service.onUpdateUserInfoData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,{
                onUpdateUserInfoData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    fun onAppVersionMethod(platform:String){
        launch {
            val response=withContext(Dispatchers.IO){
                // The platform value is passed through without any check.
                ApiMarket.service.onAppVersionData(platform)
            }
            executeResponse(response,{
                onAppVersionData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }

    fun onLogoutMethod(){
        launch {
            val response=withContext(Dispatchers.IO){
                ApiMarket.service.onLogoutData()
            }
            // Observers of onLogoutData see only the success path. A failed logout shows up only
            // through againLoginMsg or errorMsg.
            executeResponse(response,{
                onLogoutData.value =response
            },{
                againLoginMsg.value=response.msg
            },{
                errorMsg.value =response.msg
            })
        }
    }
}
