/*
 * Holds one user record; friendStatus and isCheck are vars, so an entry can change in place.
 */
package com.cn.elbevik.ui.message.bean

data class ChaUserBean(
    val avatar: String,
    var friendStatus: String,
    val id: Any,
    val nickname: String,
    val userId: String,
    val inGroup: Boolean,
    val fromUserId: String,
    val toUserId: String,
    //是否选中群聊
    var isCheck: Boolean = false
)
