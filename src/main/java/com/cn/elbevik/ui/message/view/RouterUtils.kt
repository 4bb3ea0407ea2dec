/*
 * Helpers around the NetEase IM kit. Two of them open a chat screen through XKitRouter by page
 * key. One pushes the user's name and avatar to the IM profile. One sends a custom notification
 * telling a peer that a friend was removed. The object holds no state. Each call returns at once,
 * and the result of the profile update reaches only the log.
 */
package com.cn.elbevik.ui.message.view

import android.content.Context

import com.cn.prisator.ext.loge
import com.cn.prisator.utils.GsonUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.repo.CommonRepo
import com.netease.yunxin.kit.corekit.route.XKitRouter

object RouterUtils {
    /**
     * 聊天页面跳转
     */
    fun startToJumpSingleChat(context :Context,uid:String){
        // Both chat routes pass the target id under the same key, chat_account_id. Only the page
        // key tells one-to-one chat apart from team chat.
        XKitRouter.withKey("imkit://chat/p2pChat.page")
            .withParam("chat_account_id", uid)
            .withContext(context)
            .navigate()
    }
    /**
     * 群聊
     */
    fun startToJumpGoup(context :Context,tid:String){
        XKitRouter.withKey("imkit://chat/teamChat.page")
            .withContext(context)
            .withParam("chat_account_id", tid)
            .navigate()
    }
     fun setUserInfo(name:String,avatar:String){
        // Only name and avatar are placed in the map, so no other profile field is sent with this
        // update.
        val info: MutableMap<UserField, String> = HashMap()
        info[UserField.Name] = name  /*你的用户名*/
        info[UserField.Avatar] = avatar /*你的用户头像地址*/
        // Every outcome, including failure codes and exceptions, is only logged, so callers get no
        // result back.
        CommonRepo.updateUserInfo(info, object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {
                loge("更新IMonSuccess")
            }

            override fun onFailed(code: Int) {
                loge("更新IMonFailed")
            }

            override fun onException(exception: Throwable?) {
                loge("更新IM成功onException")

            }

        })
    }


    /**
     * 删除好友通知
     */
   fun setDeleteItemNotification(userIdTa:String, userId:String, sessionType: Int) {
        val notification = CustomNotification()
        notification.sessionId = userIdTa //会话账号
        // sessionType 1 selects a one-to-one session. Any other value, such as 0 or 2, sends to a
        // team whose id is userIdTa.
        notification.sessionType = if (sessionType==1) SessionTypeEnum.P2P else SessionTypeEnum.Team//会话类型
        val content: MutableMap<String, String> = HashMap()
        content["type"] = "IM_DELETE_FRIEND"
        content["value"] = userId
        // The JSON payload carries two keys: type, always IM_DELETE_FRIEND, and value, the userId
        // passed in.
        notification.content = GsonUtil.mapToJsonStr(content)
        notification.setSendToOnlineUserOnly(false)
        val config = CustomNotificationConfig()
        config.enablePush = true // 是否需要推送
        config.enableUnreadCount = false // 是否需要计入未读数
        notification.config = config
// 发送
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
    }

}
