/*
 * Same three String fields as ConsumerCardExchangeVO: exchangeRate, fee, feeStr.
 */
package com.cn.elbevik.ui.mall.bean

data class ConsumerCardTransferVO(
    val exchangeRate: String,
    val fee: String,
    val feeStr: String
)
