/*
 * Holds voucher transfer pricing as strings, with the same fields as the exchange variant.
 */
package com.cn.elbevik.ui.mall.bean

data class ConsumerVoucherTransferVO(
    val exchangeRate: String,
    val fee: String,
    val feeStr: String
)
