/*
 * Immutable data class for one goods item, mostly strings plus sales, a ProductsSku list and
 * StoresInfo.
 */
package com.cn.elbevik.ui.mall.bean

/**
 * Five fields typed Any accept values of any type, so readers must check or cast them before use;
 * price and oldPrice are strings, not numbers.
 */
data class GoodsDetailDataBean(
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
    val productsSkuList: List<ProductsSku>,
    val publishTime: Any,
    val sales: Int,
    val storesId: String,
    val storesInfo: StoresInfo,
    val subtitle: String,
    val title: String,
    val updateTime: Any
)
