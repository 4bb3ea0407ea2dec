package com.cn.elbevik.ui.mine.bean

/**
 * 订单
 */
data class OrderDataBean(
    val current: Int,
    val pages: Int,
    val records: List<OrderBean>,
    val size: Int,
    val total: Int
)
