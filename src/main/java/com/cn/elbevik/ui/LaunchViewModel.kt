/*
 * Requests app version data for a platform on the IO dispatcher, then passes the response to
 * executeResponse. That routes it to one of three LiveData fields: the whole response on success,
 * or its msg into againLoginMsg or errorMsg.
 */
package com.cn.elbevik.ui

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.AppVersionDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchViewModel : BaseViewModel() {

    /**
     * This is set only on success and holds the whole BaseResponse.
     */
    val onAppVersionData = MutableLiveData<BaseResponse<AppVersionDataBean>>()
    fun onAppVersionMethod(platform:String){
        launch {
            val response = withContext(Dispatchers.IO) { ApiMarket.service.onAppVersionData(platform)}
            executeResponse(response,
                    success = { onAppVersionData.value = response },
                    {againLoginMsg.value = response.msg },
                    { errorMsg.value = response.msg }
            )
        }
    }
}
