/*
 * Handles custom system notifications. It logs the content, parses it into CustImObserverDataBean,
 * and for the IM_DELETE_FRIEND type with a non-empty value, deletes the recent P2P contact keyed
 * by that value through MsgService.
 */
package com.cn.elbevik.service

import android.text.TextUtils
import com.cn.prisator.ext.loge
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.ui.message.bean.CustImObserverDataBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification

/**
 * description：实时接收云信自定义系统通知，解除好友关系时删除对应的最近会话。
 **/
class MyCustObserveCustomNotification:Observer<CustomNotification> {
    override fun onEvent(t: CustomNotification?) {
        loge("监听云信Im的自定义系统通知content=" +  t!!.content)
        // Empty or null content returns early, before any parsing.
        if (TextUtils.isEmpty(t.content)){
            return
        }
        val bean = GsonUtil.GsonToJsonClass(t.content,CustImObserverDataBean::class.java)
        // Any other type is ignored, and an empty value is skipped too.
        if (bean.type == "IM_DELETE_FRIEND"){
            //如果是IM解除好友关系
            if (!TextUtils.isEmpty(bean.value)){
                //设置删除会话列表
                NIMClient.getService(MsgService::class.java)
                    .deleteRecentContact2(  bean.value , SessionTypeEnum.P2P)
            }
        }
    }
}
