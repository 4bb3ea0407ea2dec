/*
 * Immutable holder for an exchange rate and fee, all kept as Strings.
 */
package com.cn.elbevik.ui.mall.bean

data class ConsumerCardExchangeVO(
    val exchangeRate: String,
    val fee: String,
    val feeStr: String
)
