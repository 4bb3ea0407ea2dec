/*
 * Shows a bottom sheet of payment methods with icons and lets the user pick one before confirming.
 * Tapping a row moves the single isCheck flag to it and records its type in payStr. The submit
 * button re-reads the checked row and shows a toast while nothing is chosen; otherwise it hands
 * the type to ConfirmClickListener.onConfirm and dismisses. The cancel button only dismisses.
 */
package com.cn.elbevik.ui.mall.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.lxj.xpopup.core.BottomPopupView

class PayViewPopup(context: Context, var mList: List<PayTypeBean>, var clickListener: ConfirmClickListener) : BottomPopupView(context) {
    private val mContext: Context
    val mAdapter: ListAdapter = ListAdapter()
    /**
     * Holds the type of the chosen payment method. It stays empty until a row is tapped or a
     * checked bean is found on submit, and an empty value blocks submit.
     */
    var payStr: String = ""
    interface ConfirmClickListener {
        fun onConfirm(payName: String)
    }
    init {
        this.mContext = context
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pay_view
    }

    override fun onCreate() {
        super.onCreate()

        val rvList: RecyclerView = findViewById(R.id.rvList)
        val btnSubmit: View = findViewById(R.id.btnSubmit)
        val btnDismiss: View = findViewById(R.id.btnDismiss)
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = mAdapter
        mAdapter.replaceData(mList)
        // Tapping a row clears every flag, checks that row and stores its type. Unlike
        // CheckTypeStrPopView, the sheet stays open until submit or cancel.
        mAdapter.setOnItemClickListener { _, _, position ->
            for (i in 0 until mAdapter.data.size) {
                mAdapter.data[i].isCheck = false
            }
            mAdapter.data[position].isCheck = true
            payStr = mAdapter.data[position].type
            mAdapter.notifyDataSetChanged()
        }

        btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - v.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = nowTime
                    // The scan also picks up a bean the caller passed in with isCheck already set,
                    // so a preselected method can be confirmed without a tap. If no row is
                    // checked, payStr keeps its earlier value.
                    for (i in 0 until mAdapter.data.size) {
                        if (mAdapter.data[i].isCheck) {
                            payStr = mAdapter.data[i].type
                            break
                        }
                    }
                    if (TextUtils.isEmpty(payStr)) {
                        showToast("请选择支付方式")
                        return
                    }
                    clickListener.onConfirm(payStr)
                    dismiss()
                }
            }
        })

        btnDismiss.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                if (nowTime - v.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = nowTime
                    dismiss()
                }
            }
        })

    }

    /**
     * Each row loads its icon through GlideUtil and shows its title. The check icon appears only
     * for the checked bean.
     */
    class ListAdapter : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.pay_item) {
        override fun convert(helper: BaseViewHolder, item: PayTypeBean) {
            GlideUtil.ImageLoad(context, item.icon, helper.getView<ImageView>(R.id.ivIcon))
            helper.setText(R.id.tvName, item.title)
            helper.setGone(R.id.imgCheck, !item.isCheck)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

}
