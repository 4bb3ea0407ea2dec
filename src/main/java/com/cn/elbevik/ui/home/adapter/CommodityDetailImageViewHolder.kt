/*
 * Holds the ivBanner ImageView of one page; construction throws if the layout lacks that id.
 */
package com.cn.elbevik.ui.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cn.elbevik.R

class CommodityDetailImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var ivBanner: ImageView = view.findViewById<ImageView>(R.id.ivBanner)!!
}
