/*
 * Pairs a CommunityBean list, records, with four Int counters.
 */
package com.cn.elbevik.ui.mine.bean

data class CommunityDataList(
    val current: Int,
    val pages: Int,
    val records: List<CommunityBean>,
    val size: Int,
    val total: Int
)
