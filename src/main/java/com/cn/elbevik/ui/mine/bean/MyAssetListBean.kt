/*
 * Immutable record of one asset entry, every field held as String.
 */
package com.cn.elbevik.ui.mine.bean

data class MyAssetListBean(
    val createTime: String,
    val id: String,
    val mainType: String,
    val status: String,
    val subType: String,
    val value: String
)
