package com.cn.elbevik.ui.mine.bean

/**
 * 订单
 */
data class OrderBean(
    val orderAmount: String,
    val orderId: String,
    val orderNo: String,
    val orderProductName: String,
    val productCount: Int,
    val productCover: String,
    val productPrice: String,
    val productSkuId: String,
    val productSkuSpec: String,
    val productSpuId: String,
    val status: Int,
    val shippingFee:String,
    val logisticsNo:String,
    val logisticsName:String,
    val returnExchangeLogisticsStatus:String,
    val returnExchangeRecordEntityId:String
)
