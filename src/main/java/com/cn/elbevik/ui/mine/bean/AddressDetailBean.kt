package com.cn.elbevik.ui.mine.bean

import java.io.Serializable

/** One of my shipping addresses (v1/address/myAddress); handed to EditAddressActivity as "addressBean". */
data class AddressDetailBean(
    val id: String,
    val recipientName: String,
    val recipientPhone: String,
    val stateName: String,
    val cityName: String,
    val districtName: String,
    val address: String,
    val isDefault: Boolean,
    val districtCode: String
) : Serializable
