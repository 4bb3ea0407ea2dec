/*
 * Immutable data class holding three amounts, each kept as a String rather than a number.
 */
package com.cn.elbevik.ui.mall.bean

data class OrderConfBean(
    val orderTotalAmount: String,
    val productPrice: String,
    val shippingFee: String
)
