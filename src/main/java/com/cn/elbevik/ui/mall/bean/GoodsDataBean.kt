/*
 * Immutable data class pairing a list of GoodsBean records with four integer counters.
 */
package com.cn.elbevik.ui.mall.bean

data class GoodsDataBean(
    val current: Int,
    val pages: Int,
    val records: List<GoodsBean>,
    val size: Int,
    val total: Int
)
