/*
 * Immutable holder of a user's profile fields and token; parentId takes any non-null value.
 */
package com.cn.elbevik.ui.login.bean

data class LoginBean(
    val avatar: String,
    val code: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val parentId: Any,
    val token: String
)
