/*
 * Bottom popup that collects two text fields and passes them to the ConfirmClickListener given in
 * the constructor. onCreate connects the close icon to dismiss. It also connects the next button
 * to a check that both fields are non-empty after trimming. The first empty field shows a toast
 * and stops the click. Otherwise both trimmed values go to onConfirm and the popup closes.
 */
package com.cn.elbevik.ui.mall.view

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import com.allen.library.shape.ShapeTextView
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.lxj.xpopup.core.BottomPopupView

class SetLogisticsPopView(
    context: Context,
    private var clickListener: ConfirmClickListener
) : BottomPopupView(
    context
) {
    interface ConfirmClickListener {
        fun onConfirm(logisticsNumber: String?, logisticsCompany: String?)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pw_logistics
    }

    override fun onCreate() {
        super.onCreate()

        val etName = findViewById<EditText>(R.id.etName)
        val etId = findViewById<EditText>(R.id.etId)

        val imgBtnClose = findViewById<ImageView>(R.id.imgBtnClose)
        imgBtnClose.setOnClickListener {
            dismiss()
        }
        val tvBtnNext = findViewById<ShapeTextView>(R.id.tvBtnNext)
        tvBtnNext.setOnClickListener {
            // Text is trimmed before the emptiness check, so whitespace-only input counts as empty
            // and the listener never receives blank values.
            if (TextUtils.isEmpty(etName.text.toString().trim())) {
                showToast("请输入物流单号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etId.text.toString().trim())) {
                showToast("请输入物流公司")
                return@setOnClickListener
            }
            // etName text is passed as logisticsNumber and etId text as logisticsCompany;
            // onConfirm runs before dismiss.
            clickListener.onConfirm(
                etName.text.toString().trim(),
                etId.text.toString().trim()
            )
            dismiss()
        }

    }
}
