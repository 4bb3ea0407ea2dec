/*
 * Small helpers shared by the screens: a visibility check, a lazily read launch extra that falls
 * back to a default, and two ways to show a custom XPopup popup, over any Context or bound to a
 * Fragment's lifecycle.
 */
package com.cn.elbevik.ext

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Only VISIBLE counts, so INVISIBLE and GONE both give false.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** The launching intent's extra [key], or [defaultValue] when it is absent; read on first use. */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.intentExtras(key: String, defaultValue: T): Lazy<T> = lazy {
    (intent?.extras?.get(key) as? T) ?: defaultValue
}

/** Shows [popup] over this screen. */
fun Context.showCustomPopup(popup: BasePopupView): BasePopupView =
    XPopup.Builder(this).asCustom(popup).show()

/** Shows [popup] over [fragment]'s screen, tied to the fragment's lifecycle. */
fun showCustomPopup(fragment: Fragment, popup: BasePopupView): BasePopupView =
    XPopup.Builder(fragment.requireContext()).customHostLifecycle(fragment.lifecycle).asCustom(popup).show()
