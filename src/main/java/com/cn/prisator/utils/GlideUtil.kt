/*
 * Both loaders return quietly when the context is null, and ImageLoad also does so when the view
 * is null. A null url is still passed on to Glide.
 */
package com.cn.prisator.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {

    fun ImageLoad(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }

    /** A head picture, cropped to a circle. */
    fun ImageHeadLoad(context: Context?, url: String?, imageView: ImageView) {
        if (context == null) return
        Glide.with(context).load(url).circleCrop().into(imageView)
    }
}
