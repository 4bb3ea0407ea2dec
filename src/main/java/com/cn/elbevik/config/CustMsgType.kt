package com.cn.elbevik.config

/**
 * 自定义消息
 */
object CustMsgType {
    /**
     * Custom message codes are in the 300000 range, apart from the 800000 and 900000 codes in
     * CustKey.
     */
    const val IM_DELETE_INFO=300008  //删除主页的群
    const val IM_DELETE_MSGS=300009  //删除消息列表的群
}
