/*
 * Exposes chat-settings network operations: user lookup, friend add and delete, group info, member
 * kicking, admin changes, member paging, group edit, dismiss and exit, plus system config and OSS
 * config fetches. Each public method starts a coroutine through the inherited launch, runs one
 * ApiMarket.service call inside withContext(Dispatchers.IO), and hands the response to
 * executeResponse, which picks one of three callbacks. Successful responses land in a LiveData
 * field dedicated to that call, while failures from every method share the inherited errorMsg and
 * againLoginMsg. No method depends on another having run first.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.OssDataBean
import com.cn.elbevik.ui.message.bean.GroupIdentityBean
import com.cn.elbevik.ui.message.bean.GroupListData
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean
import com.cn.elbevik.ui.message.bean.ImUserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no request state besides the LiveData fields, and nothing tracks in-flight calls, so
 * invoking a method twice starts two independent requests and whichever completes last leaves its
 * response in the field.
 */
class ChatSetViewModel : BaseViewModel() {


    /**
     * Each field below keeps only the latest successful response for its endpoint and is written
     * by exactly one method; only success callbacks write them, so an observer here never sees a
     * failed response.
     */
    val onImUserInfoData = MutableLiveData<BaseResponse<ImUserInfoBean>>()
    /**
     * Fields typed BaseResponse<Any> carry a payload this class never reads; the whole response
     * object is forwarded unchanged and the observer decides what to take from it.
     */
    val onImFriendDeleteData = MutableLiveData<BaseResponse<Any>>()
    val onImFriendAddData = MutableLiveData<BaseResponse<Any>>()

    val onImGroupInfoData = MutableLiveData<BaseResponse<ImGroupInfoBean>>()
    val onImGroupKickData = MutableLiveData<BaseResponse<Any>>()
    val onSysConfigData = MutableLiveData<BaseResponse<Any>>()
    val onImGroupAllListData = MutableLiveData<BaseResponse<GroupListData>>()
    val onImGroupIdentityData = MutableLiveData<BaseResponse<GroupIdentityBean>>()
    val onImGroupAddAdminData = MutableLiveData<BaseResponse<Any>>()
    val onImGroupRemoveAdminData = MutableLiveData<BaseResponse<Any>>()
    val onImGroupUpdateData = MutableLiveData<BaseResponse<Any>>()

    val onAliYunOssData = MutableLiveData<BaseResponse<OssDataBean>>()
    val onImGroupDismissData = MutableLiveData<BaseResponse<Any>>()
    val onImGroupExitData = MutableLiveData<BaseResponse<Any>>()

    /**
     * 拉取好友信息
     *
     * @param userId 用户id
     */
    fun onImUserInfoMethod(userId: String) {
        // Because errorMsg and againLoginMsg are shared by every method, an observer of them
        // cannot tell from the message alone which request failed when several run at once.
        launch({
            // withContext suspends until the IO-dispatched call returns, so response is complete
            // before executeResponse sees it; the LiveData writes after it rely on the coroutine
            // resuming on the main thread, since MutableLiveData.value may only be set there.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImUserInfoData(userId)
            }
            // The success callback publishes the whole response. The again callback writes
            // response.msg to againLoginMsg, and the trailing callback writes it to errorMsg. The
            // same pattern repeats in every method below.
            executeResponse(response,
                success = {
                    onImUserInfoData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 删除好友
     *
     * @param json 参数集
     */
    fun onImFriendDeleteMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // The caller's JSON string goes to TypeConversion.httpRequestBody unchanged; this
                // method builds and checks no fields, so a malformed string is not caught here.
                ApiMarket.service.onImFriendDeleteData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                success = {
                    onImFriendDeleteData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 添加好友
     *
     * @param json 参数集
     */
    fun onImFriendAddMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImFriendAddData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                success = {
                    onImFriendAddData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }


    /**
     * 拉取群信息
     *
     * @param groupId 群id
     */
    fun onImGroupInfoMethod(groupId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupInfoData(groupId)
            }
            executeResponse(response,
                success = {
                    onImGroupInfoData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 移除群内成员
     *
     * @param groupId 群信息
     * @param userIds 成员集
     */
    fun onImGroupKickMethod(groupId: String, userIds: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // userIds arrives as one String and is forwarded without splitting or checking, so
                // its format is whatever the caller builds.
                ApiMarket.service.onImGroupKickData(groupId, userIds)
            }
            executeResponse(response,
                success = {
                    onImGroupKickData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 系统配置
     *
     * @param key 配置key
     */
    fun onSysConfigMethod(key: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // The result is typed Any, so interpreting the config value for the given key is
                // left to the observer of onSysConfigData.
                ApiMarket.service.onSysConfigData(key)
            }
            executeResponse(response,
                success = {
                    onSysConfigData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 群全成员列表
     *
     * @param groupId 群信息
     * @param current 页码
     * @param size    每页数量
     */
    fun onImGroupAllListMethod(groupId: String, current: Int, size: Int) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // current and size are forwarded without range checks; onImGroupAllListMethod(id,
                // 2, 20) asks for page 2 at 20 per page as given, and each success overwrites
                // onImGroupAllListData rather than appending, so collecting pages is up to the
                // observer.
                ApiMarket.service.onImGroupAllListData(groupId, current, size)
            }
            executeResponse(response,
                success = {
                    onImGroupAllListData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * im群身份
     *
     * @param groupId 群信息
     * @param userId  用户id
     */
    fun onImGroupIdentityMethod(groupId: String, userId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // A failure leaves onImGroupIdentityData at its previous value, which may belong
                // to a different groupId or userId from an earlier call.
                ApiMarket.service.onImGroupIdentityData(groupId, userId)
            }
            executeResponse(response,
                success = {
                    onImGroupIdentityData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 添加管理员
     *
     * @param groupId 群信息
     * @param userId  成员id
     */
    fun onImGroupAddAdminMethod(groupId: String, userId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // Adding and removing an admin publish to separate fields, so an observer can tell
                // which change succeeded even though both take the same groupId and userId
                // arguments.
                ApiMarket.service.onImGroupAddAdminData(groupId, userId)
            }
            executeResponse(response,
                success = {
                    onImGroupAddAdminData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 移除管理员
     *
     * @param groupId 群信息
     * @param userId  成员id
     */
    fun onImGroupRemoveAdminMethod(groupId: String, userId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupRemoveAdminData(groupId, userId)
            }
            executeResponse(response,
                success = {
                    onImGroupRemoveAdminData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 修改群信息
     *
     * @param json 群信息
     */
    fun onImGroupUpdateMethod(json: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // Like the friend calls, the group update body is the caller's JSON passed through
                // as is; the updated group info is not refetched here, so onImGroupInfoData keeps
                // its older value until onImGroupInfoMethod runs again.
                ApiMarket.service.onImGroupUpdateData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                success = {
                    onImGroupUpdateData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 拿OSS配置
     */
    fun onAliYunOssMethod() {
        launch({
            val response = withContext(Dispatchers.IO) {
                // Takes no arguments and caches nothing, so every call fetches the OSS config anew
                // and replaces onAliYunOssData on success.
                ApiMarket.service.onAliYunOssData()
            }
            executeResponse(response,
                success = {
                    onAliYunOssData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 删除群
     *
     * @param groupId 删除群id
     */
    fun onImGroupDismissMethod(groupId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // Dismissing publishes only to onImGroupDismissData; group data already held in
                // onImGroupInfoData or the member list field is not cleared and stays observable
                // afterwards.
                ApiMarket.service.onImGroupDismissData(groupId)
            }
            executeResponse(response,
                success = {
                    onImGroupDismissData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

    /**
     * 退群
     *
     * @param groupId 退群id
     */
    fun onImGroupExitMethod(groupId: String) {
        launch({
            val response = withContext(Dispatchers.IO) {
                // Exiting likewise leaves the other group fields untouched on success, and a
                // failure reports through errorMsg or againLoginMsg without writing
                // onImGroupExitData.
                ApiMarket.service.onImGroupExitData(groupId)
            }
            executeResponse(response,
                success = {
                    onImGroupExitData.value = response
                },
                again = { againLoginMsg.value = response.msg }) { errorMsg.value = response.msg }
        })
    }

}
