/*
 * Fetches one system configuration entry by key on the IO dispatcher, then routes the response to
 * one of three LiveData outlets by outcome.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGroupNameTypeViewModel : BaseViewModel() {
    /**
     * Set only on success; expired-login and other failures publish just the message through
     * againLoginMsg or errorMsg.
     */
    val onSysConfigData = MutableLiveData<BaseResponse<Any?>>()

    fun onSysConfigMethod(key: String) {
        launch {
            // withContext returns to the coroutine's original context, so the setValue calls below
            // run there rather than on IO.
            val resultResponse = withContext(Dispatchers.IO) {
                ApiMarket.service.onSysConfigData(key)
            }
            // success, login expired, other error
            executeResponse(resultResponse, { onSysConfigData.setValue(resultResponse) }, { againLoginMsg.setValue(resultResponse.msg) }, { errorMsg.setValue(resultResponse.msg) })
        }
    }
}
