/*
 * Holds one group member's display data; only userId can be reassigned after construction, and
 * every field defaults to empty or zero.
 */
package com.cn.elbevik.ui.message.bean

data class MemberGroupBean(
    val avatar: String = "",
    val nickname: String = "",
    val role: Int = 0,
    var userId: String = ""
)
