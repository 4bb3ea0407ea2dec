/*
 * Immutable holder of three String card values, compared by value.
 */
package com.cn.elbevik.ui.mine.bean

data class MyAssetCardBean(
    val consumerCard: String,
    val pendingConsumerCard: String,
    val totalConsumerCard: String
)
