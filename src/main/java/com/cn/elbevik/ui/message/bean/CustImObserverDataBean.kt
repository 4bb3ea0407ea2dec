package com.cn.elbevik.ui.message.bean

/** The JSON content of a custom IM notification, e.g. type "IM_DELETE_FRIEND" with the friend's id in value. */
data class CustImObserverDataBean(val type: String, val value: String)
