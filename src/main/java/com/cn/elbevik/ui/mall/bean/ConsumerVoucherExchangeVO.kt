/*
 * Immutable value holder for voucher exchange pricing, with every field kept as text.
 */
package com.cn.elbevik.ui.mall.bean

data class ConsumerVoucherExchangeVO(
    val exchangeRate: String,
    val fee: String,
    val feeStr: String
)
