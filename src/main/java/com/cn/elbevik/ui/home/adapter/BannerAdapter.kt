/*
 * Turns a list of BannerDataBean into pages for the youth banner library. Each page inflates
 * layout_banner_item into a VipBannerImageViewHolder, then loads the item's imageUrl into it with
 * rounded corners.
 */
package com.cn.elbevik.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import com.cn.prisator.ext.load
import com.cn.prisator.ext.transformRoundCorner
import com.cn.elbevik.R
import com.cn.elbevik.ui.home.bean.BannerDataBean
import com.youth.banner.util.BannerUtils

class BannerAdapter(data: List<BannerDataBean>?) :
    com.youth.banner.adapter.BannerAdapter<BannerDataBean, VipBannerImageViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VipBannerImageViewHolder {
        val view: View = BannerUtils.getView(parent, R.layout.layout_banner_item)
        return VipBannerImageViewHolder(view)
    }

    override fun onBindView(
        holder: VipBannerImageViewHolder,
        data: BannerDataBean?,
        position: Int,
        size: Int
    ) {
        // A null item binds nothing, so the holder keeps whatever image it last showed.
        data?.let {
            holder.ivBanner.load(it.imageUrl) {
                transform(transformRoundCorner(20))
            }
        }
    }
}
