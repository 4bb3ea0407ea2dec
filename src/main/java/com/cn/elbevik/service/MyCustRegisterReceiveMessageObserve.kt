/*
 * Logs each batch of received IM messages. It writes one header line and then one line per message
 * with the sender name, message type and content.
 */
package com.cn.elbevik.service

import com.cn.prisator.ext.loge
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.corekit.im.model.EventObserver

/**
 * description：除IMKit接收之外，自行监听收到的消息并打印。
 **/
class MyCustRegisterReceiveMessageObserve:EventObserver<MutableList<IMMessageInfo>>() {

    override fun onEvent(data: MutableList<IMMessageInfo>?) {
        loge("监听网易云信IM收消息=")
        // A null batch logs only the header line.
        if (data != null) {
            for (i in data.indices){
                val fromUser = data[i].fromUser
                // A message whose fromUser is null throws here because of the !! assertion.
                loge("监听网易云信IM收消息="+fromUser!!.name+
                        "msgType="+data[i].message.msgType
                        +"内容="+data[i].message.content)
            }
        }
    }
}
