/*
 * One page of ChaUserBean records plus its paging counters.
 */
package com.cn.elbevik.ui.message.bean

data class ChatSearchListData(
    val current: Int,
    val pages: Int,
    val records: List<ChaUserBean>,
    val size: Int,
    val total: Int
)
