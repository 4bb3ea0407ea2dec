/*
 * Holds one banner entry; BannerAdapter reads only its imageUrl.
 */
package com.cn.elbevik.ui.home.bean

data class BannerDataBean(
    val bannerType: String,
    val checkDetail: String,
    val id: Int,
    val imageUrl: String,
    val positionType: String,
    val status: String
)
