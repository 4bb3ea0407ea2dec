/*
 * Wraps four instant-messaging network calls (friend list, group list, friend operation, friend
 * delete) in coroutines and publishes each result through its own LiveData. Each method sends its
 * request on the IO dispatcher, then passes the response to executeResponse with three callbacks:
 * one stores the whole response in the matching LiveData, and the other two copy its msg into the
 * inherited againLoginMsg or errorMsg.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.ChatSearchListData
import com.cn.elbevik.ui.message.bean.GroupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatFriendsTeamViewModel : BaseViewModel() {

    /**
     * Each field holds the latest full response for one call, so observers also get its msg, and a
     * repeated call replaces the earlier value.
     */
    val onImFriendListData = MutableLiveData<BaseResponse<ChatSearchListData>>()
    val onImGroupListData = MutableLiveData<BaseResponse<GroupData>>()
    val onImFriendOperaData = MutableLiveData<BaseResponse<Any>>()
    val onImFriendDeleteData = MutableLiveData<BaseResponse<Any>>()

    fun onImFriendListMethod(json: String) {
        launch({
            // Only the request runs on IO; the LiveData writes below use setValue, which must run
            // on the main thread, so they depend on launch resuming there.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImFriendListData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response, {
                onImFriendListData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }

    fun onImGroupListMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupListData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response, {
                onImGroupListData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }

    /**
     * Unlike the other calls, this sends friendId and opera as separate arguments rather than a
     * JSON body.
     */
    fun onImFriendOperaMethod(friendId: String, opera: Int) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImFriendOperaData(friendId, opera)
            }
            executeResponse(response, {
                onImFriendOperaData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }

    /**
     * The json string is passed unchanged to TypeConversion.httpRequestBody to become the request
     * body.
     */
    fun onImFriendDeleteMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImFriendDeleteData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response, {
                onImFriendDeleteData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        })
    }

}
