/*
 * Loads a user's identity inside a chat group and publishes the outcome through LiveData. The
 * request runs on the IO dispatcher, then executeResponse hands the response to exactly one of
 * three callbacks, which write to this class's field or to the inherited againLoginMsg or
 * errorMsg.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.GroupIdentityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyChatViewModel: BaseViewModel() {

    /**
     * Observers receive the whole BaseResponse, not just the GroupIdentityBean.
     */
    val onImGroupIdentityData = MutableLiveData<BaseResponse<GroupIdentityBean>>()

    fun onImGroupIdentityMethod(groupId: String,userId: String){
        launch {
            // Only the network call is moved onto the IO dispatcher; the callbacks run back in the
            // context that launch started.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupIdentityData(groupId,userId)
            }
            // Each lambda fills a different LiveData, so one request updates one of three
            // observers.
            executeResponse(response, {
                onImGroupIdentityData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }
}
