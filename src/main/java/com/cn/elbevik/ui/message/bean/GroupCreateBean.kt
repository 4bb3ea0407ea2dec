/*
 * Pairs a groupId with a tid; equality compares both fields.
 */
package com.cn.elbevik.ui.message.bean

data class GroupCreateBean(
    val groupId: String,
    val tid: String
)
