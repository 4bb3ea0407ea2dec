/*
 * Runs four chat-related network requests (friend search, group search, friend add and group join)
 * and publishes the results through LiveData fields. Each method makes its call on the IO
 * dispatcher, then hands the response to executeResponse, which picks one of three branches. The
 * success branch sets the method's own LiveData. The re-login and error branches write the msg to
 * againLoginMsg and errorMsg, which are inherited from BaseViewModel and shared by all four
 * methods. The first three methods send a JSON string wrapped by TypeConversion, while the group
 * join passes the groupId as is.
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

/**
 * 搜索聊天的
 */
class SearchChatViewModel : BaseViewModel(){
    // 好友搜索
    val onImFriendSearchData = MutableLiveData<BaseResponse<ChatSearchListData>>()
    // 发起聊天搜索群
    val onImGroupSearchData = MutableLiveData<BaseResponse<GroupData>>()
    // 申请添加好友
    val onImFriendAddData = MutableLiveData<BaseResponse<Any>>()
    // 申请进群
    val onImGroupAddData = MutableLiveData<BaseResponse<Any>>()

    /**
     * 好友搜索
     */
    fun onImFriendSearchMethod(json: String){
        launch({
            // withContext suspends until the request returns its value. Setting LiveData.value
            // below, rather than posting it, requires this code to resume on the main thread
            // afterwards.
            val imFriendSearchData = withContext(Dispatchers.IO) {
                //协程切换至IO线程执行网络请求
                ApiMarket.service.onImFriendSearchData((TypeConversion.httpRequestBody(json)))
            }
            // Only the success branch publishes the whole response; the re-login and error branches
            // forward just its msg to the shared againLoginMsg and errorMsg observers.
            executeResponse(imFriendSearchData, success = {
                onImFriendSearchData.value = imFriendSearchData
            }, again = {
                againLoginMsg.value = imFriendSearchData.msg
            }, error = {
                errorMsg.value = imFriendSearchData.msg
            })
        })
    }
    /**
     * 搜索群
     */
    fun onImGroupSearchMethod(json: String){
        launch({
            val imGroupSearchData = withContext(Dispatchers.IO) {
                //协程切换至IO线程执行网络请求
                ApiMarket.service.onImGroupSearchData((TypeConversion.httpRequestBody(json)))
            }
            // Observers of onImGroupSearchData only ever receive successful responses, because
            // failures go to the shared message fields.
            executeResponse(imGroupSearchData, success = {
                onImGroupSearchData.value = imGroupSearchData
            }, again = {
                againLoginMsg.value = imGroupSearchData.msg
            }, error = {
                errorMsg.value = imGroupSearchData.msg
            })
        })
    }
    /**
     * 好友添加
     */
    fun onImFriendAddMethod(json: String){
        launch({
            val imFriendAddData = withContext(Dispatchers.IO) {
                //协程切换至IO线程执行网络请求
                ApiMarket.service.onImFriendAddData((TypeConversion.httpRequestBody(json)))
            }
            // The add result is typed Any, so observers can react to success but get no typed
            // body.
            executeResponse(imFriendAddData, success = {
                onImFriendAddData.value = imFriendAddData
            }, again = {
                againLoginMsg.value = imFriendAddData.msg
            }, error = {
                errorMsg.value = imFriendAddData.msg
            })
        })
    }
    /**
     * 添加群
     */
    fun onImGroupAddMethod(groupId: String){
        launch({
            // This is the only request that sends groupId directly instead of converting JSON into
            // a request body.
            val imGroupAddData = withContext(Dispatchers.IO) {
                //协程切换至IO线程执行网络请求
                ApiMarket.service.onImGroupAddData(groupId)
            }
            // A failed join lands in the shared errorMsg like every other failure, so that value
            // does not show which request failed.
            executeResponse(imGroupAddData, success = {
                onImGroupAddData.value = imGroupAddData
            }, again = {
                againLoginMsg.value = imGroupAddData.msg
            }, error = {
                errorMsg.value = imGroupAddData.msg
            })
        })
    }

}
