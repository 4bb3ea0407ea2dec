/*
 * Holds two role strings, myRole and toRole, both read-only after construction.
 */
package com.cn.elbevik.ui.message.bean

data class GroupIdentityBean(
    val myRole: String, val toRole: String
)
