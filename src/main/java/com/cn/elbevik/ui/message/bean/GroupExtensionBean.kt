/*
 * Holds a groupId and tid, like GroupCreateBean, yet remains a distinct, non-interchangeable type.
 */
package com.cn.elbevik.ui.message.bean

data class GroupExtensionBean(
    val groupId: String,
    val tid: String
)
