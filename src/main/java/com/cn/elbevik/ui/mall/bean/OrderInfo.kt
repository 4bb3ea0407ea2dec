/*
 * Holds one order's product, pricing, shipping, logistics and return-exchange fields; amounts stay
 * strings, while orderStatus and quantity are the only integers.
 */
package com.cn.elbevik.ui.mall.bean

data class OrderInfo(
    val orderNo: String,
    val orderStatus: Int,
    val orderTime: String,
    val orderTotalAmount: String,
    val productImage: String,
    val productName: String,
    val productPrice: String,
    val productSpec: String,
    val productTotalAmount: String,
    val quantity: Int,
    val shippingFee: String,
    val logisticsNo: String,
    val logisticsName: String,
    val returnExchangeLogisticsStatus: String,
    val returnExchangeRecordEntityId: String
)
