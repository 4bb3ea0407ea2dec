/*
 * Holds current, pending and total consumer voucher amounts, all as Strings.
 */
package com.cn.elbevik.ui.mine.bean

data class MyAssetVoucherBean(
    val consumerVoucher: String,
    val pendingConsumerVoucher: String,
    val totalConsumerVoucher: String
)
