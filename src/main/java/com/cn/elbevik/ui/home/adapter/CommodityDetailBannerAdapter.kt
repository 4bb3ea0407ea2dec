/*
 * Turns a list of image URL strings into banner pages built from the same layout_banner_item. Each
 * URL is loaded through GlideUtil.ImageLoad, using the ImageView's own context and no corner
 * transform.
 */
package com.cn.elbevik.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import com.cn.prisator.utils.GlideUtil
import com.cn.elbevik.R
import com.youth.banner.util.BannerUtils

class CommodityDetailBannerAdapter(data: List<String>) :
    com.youth.banner.adapter.BannerAdapter<String, CommodityDetailImageViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CommodityDetailImageViewHolder {
        val view: View = BannerUtils.getView(parent, R.layout.layout_banner_item)
        return CommodityDetailImageViewHolder(view)
    }

    override fun onBindView(
        holder: CommodityDetailImageViewHolder,
        data: String?,
        position: Int,
        size: Int
    ) {
        // Null entries are skipped and leave the recycled view's earlier image in place.
        data?.let {
            GlideUtil.ImageLoad(
                holder.ivBanner.context,
                it,
                holder.ivBanner
            )
        }
    }
}
