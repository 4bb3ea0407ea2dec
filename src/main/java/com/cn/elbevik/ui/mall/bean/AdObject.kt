/*
 * Immutable holder for three integers: current, total and status.
 */
package com.cn.elbevik.ui.mall.bean

data class AdObject(
    val current: Int,
    val total: Int,
    val status: Int
)
