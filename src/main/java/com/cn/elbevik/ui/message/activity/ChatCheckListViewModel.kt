/*
 * Loads the friend list, runs a friend operation, creates a group chat and invites users to a
 * group, each as a network call. Every method launches a coroutine and calls the service on the IO
 * dispatcher. It then passes the response to executeResponse with three lambdas. The first posts
 * the whole response to that method's LiveData, the second posts msg to againLoginMsg, and the
 * third posts msg to errorMsg. Calls are independent and need no order, so the screen just
 * observes these fields.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.ChatSearchListData
import com.cn.elbevik.ui.message.bean.GroupCreateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatCheckListViewModel : BaseViewModel() {

    /**
     * Holds the whole response envelope, not only the list, so observers unwrap the data
     * themselves.
     */
    val onImFriendListData = MutableLiveData<BaseResponse<ChatSearchListData>>()//我的好友列表

    val onImFriendOperaData = MutableLiveData<BaseResponse<Any>>()//我的好友--操作

    val onImGroupCreateData = MutableLiveData<BaseResponse<GroupCreateBean>>()//创建群组聊天

    val onImGroupInviteData = MutableLiveData<BaseResponse<Any>>()//群邀请

    /*
    * 我的好友列表
    */
    fun onImFriendListMethod(json: String) {
        launch {
            // Only the service call runs on IO, and the .value assignments below run back in the
            // launching context, because LiveData's value setter is meant for the main thread.
            val response = withContext(Dispatchers.IO) {
                // The caller must pass already-serialized JSON, which httpRequestBody wraps into
                // the request body.
                ApiMarket.service.onImFriendListData(
                    TypeConversion.httpRequestBody(json)
                )
            }
            response.executeResponse({
                onImFriendListData.value = response
            }, { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg }
            )
        }
    }

    /*
   * 我的好友--操作
   */
    fun onImFriendOperaMethod(friendId: String, opera: Int) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // Sent as plain parameters rather than a JSON body, and the meaning of each opera
                // value is not defined here.
                ApiMarket.service.onImFriendOperaData(
                    friendId, opera
                )
            }
            response.executeResponse({
                onImFriendOperaData.value = response
            }, { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg }
            )
        }
    }


    /*
   * 创建群组聊天
   */
    fun onImGroupCreateMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupCreateData(
                    TypeConversion.httpRequestBody(json)
                )
            }
            response.executeResponse({
                onImGroupCreateData.value = response
            }, { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg }
            )
        }
    }


    /*
   * 群邀请
   */
    fun onImGroupInviteMethod(groupId: String, userIds: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // userIds is one String, so any joining of several ids is up to the caller.
                ApiMarket.service.onImGroupInviteData(
                   groupId,userIds
                )
            }
            response.executeResponse({
                onImGroupInviteData.value = response
            }, { againLoginMsg.value = response.msg },
                { errorMsg.value = response.msg }
            )
        }
    }
}
