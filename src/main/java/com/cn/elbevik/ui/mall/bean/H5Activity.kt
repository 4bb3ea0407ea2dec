/*
 * Immutable data class with four string fields and an integer type code.
 */
package com.cn.elbevik.ui.mall.bean

data class H5Activity(
    val icon: String,
    val subTitle: String,
    val title: String,
    val type: Int,
    val url: String
)
