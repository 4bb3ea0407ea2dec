package com.cn.elbevik.ui.message.bean

/**
 * Content of the app's IM custom notifications, as RouterUtils.setDeleteItemNotification writes it:
 * {"type":"IM_DELETE_FRIEND","value":<the deleter's uid>}.
 */
data class CustImObserverDataBean(
    val type: String?,
    val value: String?
)
