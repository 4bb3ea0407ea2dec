/*
 * Immutable data class holding two string fields and an integer cardBagNum count.
 */
package com.cn.elbevik.ui.mall.bean

data class MyCardBagBean(
    val consumerCoupon: String,
    val consumerCard: String,
    val cardBagNum:Int
)
