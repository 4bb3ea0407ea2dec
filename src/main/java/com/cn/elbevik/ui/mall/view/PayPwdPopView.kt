/*
 * A centred popup that asks for the payment password. onCreate looks up the views and wires the
 * buttons. Both close buttons dismiss the popup. The next button is throttled to one tap per 1000
 * ms through the view's lastClickTime and hands a non-blank, trimmed password to
 * SubmitClickListener.onAdopt before dismissing.
 */
package com.cn.elbevik.ui.mall.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.view.PasswordEditText
import com.lxj.xpopup.core.CenterPopupView

/**
 * clickListener is a var, so the receiver of onAdopt can be swapped before a tap.
 */
class PayPwdPopView(private val mContext: Context, var clickListener: SubmitClickListener) :
    CenterPopupView(mContext) {

    /**
     * Both stay null until onCreate runs; the "!!" uses in the click handler rely on it having run
     * first.
     */
    var pwd: PasswordEditText? = null
    var tvBtnNext: TextView? = null

    /**
     * Called only with non-blank, trimmed input.
     */
    interface SubmitClickListener {
        fun onAdopt(pwdStr: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pw_pay_pwd
    }

    override fun onCreate() {
        super.onCreate()

        pwd = findViewById<PasswordEditText>(R.id.etPwd)
        tvBtnNext = findViewById<TextView>(R.id.tvBtnNext)

        val tvBtnClose: View = findViewById(R.id.tvBtnClose)
        val imgBtnClose: View = findViewById(R.id.imgBtnClose)
        // Both close buttons dismiss at once, without the 1000 ms check and without calling the
        // listener.
        tvBtnClose.setOnClickListener {
            dismiss()
        }
        imgBtnClose.setOnClickListener {
            dismiss()
        }

        tvBtnNext!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                // For example, taps at 0 ms and 600 ms: the second is ignored, and a tap at 1200
                // ms passes. Checkable views skip the check.
                if (nowTime - v.lastClickTime > 1000 || v is Checkable) {
                    // The time is stored before the empty check, so a rejected blank tap also
                    // starts a new 1000 ms window.
                    v.lastClickTime = nowTime
                    // Whitespace-only input counts as empty: only a toast is shown and the popup
                    // stays open.
                    if (TextUtils.isEmpty(pwd!!.text.toString().trim())) {
                        showToast("请输入支付密码")
                        return
                    }
                    // The listener gets the trimmed text, and the popup closes only after it
                    // returns.
                    clickListener.onAdopt(pwd!!.text.toString().trim())
                    dismiss()
                }
            }
        })
    }
}
