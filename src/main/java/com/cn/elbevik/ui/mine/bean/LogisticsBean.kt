package com.cn.elbevik.ui.mine.bean

/**
 * 物流信息: the carrier, the number and the trace, newest first.
 */
data class LogisticsBean(
    val logisticsName: String,
    val logisticsNo: String,
    val list: List<LogisticsTraceBean>
)
