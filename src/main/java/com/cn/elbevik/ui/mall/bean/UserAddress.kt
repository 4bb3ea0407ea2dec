/*
 * Holds a delivery address with its recipient's name and mobile number.
 */
package com.cn.elbevik.ui.mall.bean

data class UserAddress(val address: String, val mobile: String, val recipientName: String)
