/*
 * One page of GroupBean records plus its paging counters.
 */
package com.cn.elbevik.ui.message.bean

data class GroupData(
    val current: Int,
    val pages: Int,
    val records: List<GroupBean>,
    val size: Int,
    val total: Int
)
