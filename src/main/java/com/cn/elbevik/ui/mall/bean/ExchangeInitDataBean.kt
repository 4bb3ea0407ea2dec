/*
 * Groups the card and voucher values, each with its own exchange and transfer pricing object, plus
 * a list of InfoBean entries.
 */
package com.cn.elbevik.ui.mall.bean

data class ExchangeInitDataBean(
    val consumerCard: String,
    val consumerCardExchangeVO: ConsumerCardExchangeVO,
    val consumerCardTransferVO: ConsumerCardTransferVO,
    val consumerVoucher: String,
    val consumerVoucherExchangeVO: ConsumerVoucherExchangeVO,
    val consumerVoucherTransferVO: ConsumerVoucherTransferVO,
    val list: List<InfoBean>
)
