/*
 * Immutable page of CardDataBean records plus its paging counters.
 */
package com.cn.elbevik.ui.mall.bean

data class CardData(
    val current: Int,
    val pages: Int,
    val records: List<CardDataBean>,
    val size: Int,
    val total: Int
)
