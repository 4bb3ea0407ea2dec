/*
 * Same shape as CommunityDataList, but records holds MyAssetListBean items.
 */
package com.cn.elbevik.ui.mine.bean

data class MyAssetDataBean(
    val current: Int,
    val pages: Int,
    val records: List<MyAssetListBean>,
    val size: Int,
    val total: Int
)
