/*
 * A centered XPopup dialog with confirm and cancel buttons, each calling its own action supplied
 * by the caller; AddressActivity uses it to confirm a delete.
 */
package com.cn.elbevik.view

import android.content.Context
import android.widget.TextView
import com.cn.elbevik.R
import com.lxj.xpopup.core.CenterPopupView

/** Asks [content] under [title]; each button closes the popup and runs its action. */
class ConfirmCancelPopView(
    context: Context,
    private val title: String,
    private val content: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pw_confirm_cancel

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvBtnConfirm).setOnClickListener {
            // Dismissing first means the popup is already closing when the action runs, even if
            // the action throws or opens another screen.
            dismiss()
            onConfirm()
        }
        findViewById<TextView>(R.id.tvBtnCancel).setOnClickListener {
            dismiss()
            onCancel()
        }
    }
}
