/*
 * Immutable value record mixing String and Int fields; it is the element type of
 * CommunityDataList.records.
 */
package com.cn.elbevik.ui.mine.bean

data class CommunityBean(
    val communityContribution: String,
    val contribution: String,
    val directCount: Int,
    val id: String,
    val isAuth: Int,
    val level: Int,
    val levelStr: String,
    val mobile: String,
    val isClock: Int,
    val nickname: String,
    val avatar: String,
)
