package com.cn.elbevik.ui.message.bean

/**
 * Im群数据bean
 */
data class ImGroupInfoBean(
    val allowPrivateChat: Int,//是否允许私聊
    val groupId: String,
    val icon: String,
    val members: List<MemberGroupBean>,
    val name: String,
    val notice: String,
    val num: Int,
    val role: Int,//角色
    val tid: String,//	圈子id
    val type: Int//群类型
)
