package com.cn.elbevik.ui.mine.bean

/**
 * One step of the trace: what happened and when.
 */
data class LogisticsTraceBean(
    val context: String,
    val ftime: String
)
