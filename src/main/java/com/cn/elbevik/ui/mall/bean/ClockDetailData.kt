/*
 * Bundles an AdObject, rule and voucher strings, and an H5Activity list.
 */
package com.cn.elbevik.ui.mall.bean

data class ClockDetailData(
    val adObject: AdObject,
    val clockRule: String,
    val consumerVoucher: String,
    val h5ActivityList: List<H5Activity>
)
