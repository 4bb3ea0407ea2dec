/*
 * A centered XPopup dialog that fills the title and body of pw_see_text once, in onCreate, and
 * closes when its single button is tapped; it reports no result and takes no callback.
 */
package com.cn.elbevik.ui.message.view

import android.content.Context
import android.widget.TextView
import com.cn.elbevik.R
import com.lxj.xpopup.core.CenterPopupView

/** Shows [content] under [title], read only; the button closes the popup. */
class SeeTextPopView(
    context: Context,
    private val title: String,
    private val content: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pw_see_text

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvBtnConfirm).setOnClickListener {
            dismiss()
        }
    }
}
