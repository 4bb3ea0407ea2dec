package com.cn.elbevik.ui.message.bean

/**
 * Content of the app's IM custom notification, {"type":..,"value":..} (RouterUtils.setDeleteItemNotification).
 */
data class CustImObserverDataBean(
    val type: String?,
    val value: String?
)
