/*
 * Requests app version, user centre data, an IM token and a system config value from
 * ApiMarket.service, and exposes each response through its own LiveData. Every request method
 * launches a coroutine, makes the call inside withContext(Dispatchers.IO), then passes the
 * response to executeResponse with three callbacks: store it, put its msg in againLoginMsg, or put
 * its msg in errorMsg.
 */
package com.cn.elbevik.ui.main

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.AppVersionDataBean
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel: BaseViewModel() {

    /**
     * Holds the whole BaseResponse rather than just its data, so observers also get msg alongside
     * the possibly null AppVersionDataBean.
     */
    val onAppVersionData = MutableLiveData<BaseResponse<AppVersionDataBean?>>()

    val onMyCenterDataData = MutableLiveData<BaseResponse<UserInfoBean?>>()

    val onImTokenData = MutableLiveData<BaseResponse<Any?>>()

    val onSysConfigData = MutableLiveData<BaseResponse<Any?>>()

    fun onAppVersionMethod(platform: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onAppVersionData(platform)
            }
            // Setting value directly must happen on the main thread, so this runs only after
            // withContext has returned from IO to the coroutine's own context.
            executeResponse(response, {
                onAppVersionData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    fun onMyCenterDataMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onMyCenterDataData()
            }
            executeResponse(response, {
                onMyCenterDataData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    fun onImTokenMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImTokenData()
            }
            executeResponse(response, {
                onImTokenData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * Every key writes to the same onSysConfigData, so the last response to arrive replaces any
     * earlier result, whatever key it was for.
     */
    fun onSysConfigMethod(key: String) {
        launch {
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
        }
    }

}
