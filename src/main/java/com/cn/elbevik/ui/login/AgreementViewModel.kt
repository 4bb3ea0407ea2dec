/*
 * Fetches one system config entry by key and hands the result to the activity through LiveData.
 */
package com.cn.elbevik.ui.login

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AgreementViewModel : BaseViewModel() {


    val onSysConfigData = MutableLiveData<BaseResponse<Any>>()
    fun onSysConfigMethod(key: String){
        launch {
            val response = withContext(Dispatchers.IO) { ApiMarket.service.onSysConfigData(key) }
            // executeResponse chooses one of three branches: the success branch publishes the
            // whole response, and the other two forward response.msg to the base class's
            // againLoginMsg or errorMsg.
            executeResponse(response, {
                onSysConfigData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }



}
