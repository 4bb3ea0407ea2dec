/*
 * Holds one product SKU record, with prices kept as strings and sales and stock as integers.
 */
package com.cn.elbevik.ui.mall.bean

import java.io.Serializable

/**
 * isSelected is the only mutable field and defaults to false; it still counts in the generated
 * equals and hashCode.
 */
data class ProductsSku(
    val cardBagId: String,
    val createTime: Any,
    val description: String,
    val isDeleted: Any,
    val isEnabled: Any,
    val oldPrice: String,
    val price: String,
    val productCover: String,
    val productSkuId: String,
    val sales: Int,
    val specifications: Any,
    val spuId: String,
    val stock: Int,
    val updateTime: Any,
    val version: Any,
    var isSelected: Boolean=false
): Serializable
