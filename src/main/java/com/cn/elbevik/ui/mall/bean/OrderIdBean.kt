/*
 * Holds only an order ID string, as a single-field immutable value.
 */
package com.cn.elbevik.ui.mall.bean

data class OrderIdBean(
    val orderId: String,
)
