/*
 * Immutable product record holding ids, text fields, a cover, prices kept as strings, and an
 * integer sales count.
 */
package com.cn.elbevik.ui.mall.bean

data class GoodsBean(
    val cardBagId: String,
    val categoryId: String,
    val createTime: Any,
    val details: String,
    val isDeleted: Any,
    val isPublish: Any,
    val name: String,
    val oldPrice: String,
    val price: String,
    val productCover: String,
    val productSpuId: String,
    val publishTime: Any,
    val sales: Int,
    val storesId: String,
    val subtitle: String,
    val title: String,
    val updateTime: Any
)
