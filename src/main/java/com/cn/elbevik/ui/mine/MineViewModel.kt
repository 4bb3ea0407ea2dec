/*
 * Loads two server responses and publishes them through LiveData. Each method launches a
 * coroutine, runs its request on Dispatchers.IO, then passes the response to executeResponse,
 * whose three callbacks set either a data LiveData, againLoginMsg or errorMsg.
 */
package com.cn.elbevik.ui.mine

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineViewModel : BaseViewModel() {

    val onSyncData = MutableLiveData<BaseResponse<Any>>()
    fun onSyncMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onSyncData()
            }
            // The first callback publishes the whole response; the other two publish only
            // response.msg.
            executeResponse(response, {
                onSyncData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * Observers read the UserInfoBean payload from the stored response.
     */
    val onMyCenterDataData = MutableLiveData<BaseResponse<UserInfoBean>>()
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
}
