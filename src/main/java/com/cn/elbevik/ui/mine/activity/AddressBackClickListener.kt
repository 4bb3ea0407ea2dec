/*
 * Finishes the given AddressActivity on click, dropping clicks on target that come within time
 * milliseconds of the last accepted one.
 */
package com.cn.elbevik.ui.mine.activity

import android.view.View
import android.widget.Checkable
import com.cn.prisator.ext.lastClickTime

class AddressBackClickListener(private val target: View, private val time: Long,private val activity: AddressActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the given interval, except on checkable views
        if (currentTime - target.lastClickTime > time || target is Checkable) {
            // Recording the time before finishing makes a quick second tap fall inside the window.
            target.lastClickTime = currentTime
            activity.finish()
        }
    }
}
