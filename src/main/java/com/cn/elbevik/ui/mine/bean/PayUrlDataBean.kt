package com.cn.elbevik.ui.mine.bean

/**
 * 支付链接
 */
data class PayUrlDataBean(
    val payUrl: String
)
