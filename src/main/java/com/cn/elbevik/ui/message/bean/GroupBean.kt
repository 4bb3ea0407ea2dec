/*
 * Describes one group; only status is a var, so it alone can change after creation.
 */
package com.cn.elbevik.ui.message.bean

data class GroupBean(
    val applyNum: Int,
    val groupId: String,
    val icon: String,
    val maxNum: Int,
    val name: String,
    val num: Int,
    val role: Int,
    val type: Int,
    var status: String,
    val tid: String
)
