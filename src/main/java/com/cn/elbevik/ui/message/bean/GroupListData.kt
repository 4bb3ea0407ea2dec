package com.cn.elbevik.ui.message.bean

/**
 * 群列表的分页数据
 */
data class GroupListData(
    val current: Int,
    val pages: Int,
    val records: List<GroupUserInfoBean>,
    val size: Int,
    val total: Int
)
