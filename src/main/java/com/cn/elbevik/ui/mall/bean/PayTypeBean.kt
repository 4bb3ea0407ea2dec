/*
 * Describes one payment option; only isCheck is mutable, and it defaults to false.
 */
package com.cn.elbevik.ui.mall.bean

data class PayTypeBean(
    val channel: Int,
    val icon: String,
    val title: String,
    val type: String,
    var isCheck: Boolean = false
)
