package com.cn.elbevik.ui.message.bean

/**
 * Unlike GroupUserInfoBean, it carries no selection flag; every property is read-only.
 */
data class ImUserInfoBean(
    val avatar: String,//头像
    val code: String,//邀请码
    val id: String,//用户id
    val level: Int,//	身份等级
    val levelStr: String,//身份等级str
    val nickname: String,//用户昵称
)
