/*
 * Sends real-name authentication data and fetches the user's own authentication record through
 * ApiMarket.service. Each call runs on Dispatchers.IO inside launch, and the response goes to
 * executeResponse, whose three callbacks either publish it to a LiveData or post its msg to
 * againLoginMsg or errorMsg.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mine.bean.AuthData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 一句话说明：实名认证 ViewModel
 */
class RealNameAuthViewModel : BaseViewModel() {
    val onAuthData = MutableLiveData<BaseResponse<Any>>()
    val onMyAuthData = MutableLiveData<BaseResponse<AuthData>>()

    //提交认证信息
    fun onAuthMethod(json: String) {
        launch {
            // The json string is wrapped by TypeConversion into a request body before sending.
            val networkResponse = withContext(Dispatchers.IO) {
                ApiMarket.service.onAuthData(
                    TypeConversion.httpRequestBody(json)
                )
            }
            // executeResponse decides which of the three callbacks runs, and each one reads the
            // captured networkResponse directly.
            executeResponse(networkResponse, {
                onAuthData.value = networkResponse
            }, {
                againLoginMsg.value = networkResponse.msg
            }, {
                errorMsg.value = networkResponse.msg
            })
        }
    }

    //我的认证信息
    fun onMyAuthMethod() {
        launch {
            val networkResponse = withContext(Dispatchers.IO) { ApiMarket.service.onMyAuthData() }
            executeResponse(networkResponse, {
                onMyAuthData.value = networkResponse

            }, {
                againLoginMsg.value = networkResponse.msg
            }, {
                errorMsg.value = networkResponse.msg
            })
        }
    }
}
