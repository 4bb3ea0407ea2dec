/*
 * Small shared extensions: logging, starting activities with extras, Glide loading, and adapter
 * click listeners that drop repeated taps. Both adapter listeners go through throttled, which
 * keeps the last tap time on the tapped view in lastClickTime.
 */
package com.cn.prisator.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter

/** Logs [msg] under the receiver's class name. */
fun Any.loge(msg: String) {
    Log.e(javaClass.simpleName, msg)
}

/** Starts [cls] with the given extras. */
fun Context.openActivity(cls: Class<*>, extras: MutableList<Pair<String, Any>>? = null) {
    val intent = Intent(this, cls)
    // A null list adds no extras. The pairs become a Bundle through bundleOf, which accepts only
    // value types a Bundle can hold.
    extras?.let { intent.putExtras(bundleOf(*it.toTypedArray())) }
    startActivity(intent)
}

/** Loads [url] into this view with Glide; [block] adjusts the request. */
fun ImageView.load(url: String?, block: RequestBuilder<Drawable>.() -> Unit = {}) {
    // block runs on the request before into, so the options it sets, such as a
    // transformRoundCorner transform, apply to this load.
    Glide.with(this).load(url).apply(block).into(this)
}

fun transformRoundCorner(radius: Int): Transformation<Bitmap> = RoundedCorners(radius)

/** An item click, throttled like View.setOnFastClickListener. */
fun BaseQuickAdapter<*, *>.setOnFastClickListener(action: (view: View, position: Int) -> Unit) =
    setOnItemClickListener { _, view, position -> view.throttled { action(view, position) } }

/** A click on an item's child view, throttled like View.setOnFastClickListener. */
fun BaseQuickAdapter<*, *>.setOnFastChildClickListener(action: (view: View, position: Int) -> Unit) =
    setOnItemChildClickListener { _, view, position -> view.throttled { action(view, position) } }

private fun View.throttled(action: () -> Unit) {
    val currentTimeMillis = System.currentTimeMillis()
    // Example: taps at 1000 ms and 1500 ms run the action once; a tap at 1800 ms runs it again
    // because 800 ms have passed. A lastClickTime of 0 means the view was never tapped.
    if (lastClickTime == 0L || (currentTimeMillis - lastClickTime >= 800)) {
        lastClickTime = currentTimeMillis
        action()
    }
}
