/*
 * One group member entry; isCheck holds selection state and starts false.
 */
package com.cn.elbevik.ui.message.bean

data class GroupUserInfoBean(
    val avatar: String,
    val nickname: String,
    val role: Int,
    val userId: String,
    val level:Int,
    val levelStr:String,
    var isCheck: Boolean=false
)
