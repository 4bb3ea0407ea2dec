/*
 * Logs the sender account of each broadcast message this observer receives.
 */
package com.cn.elbevik.service

import com.cn.prisator.ext.loge
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.BroadcastMessage

/**
 * description：监听云信广播消息，收到后打印发送方账号。
 **/
class MyCustObserveBroadcastMessage:Observer<BroadcastMessage> {
    override fun onEvent(t: BroadcastMessage?) {
        // A null event throws here, since t is asserted non-null.
        loge("监听监听广播消息收发  fromAccount=" +   t!!.fromAccount)
    }
}
