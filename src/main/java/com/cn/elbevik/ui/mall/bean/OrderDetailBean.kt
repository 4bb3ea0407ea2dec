/*
 * Pairs one order's details with its user address as a single immutable value.
 */
package com.cn.elbevik.ui.mall.bean

data class OrderDetailBean(
    val orderInfo: OrderInfo,
    val userAddress: UserAddress
)
