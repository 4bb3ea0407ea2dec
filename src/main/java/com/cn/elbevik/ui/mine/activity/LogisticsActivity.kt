/*
 * Shows the carrier name, tracking number and tracking steps of one order. The order id comes from
 * the "oid" intent extra, and initView passes it to the view model's request. The response's name
 * and number fill two text views, and its list replaces the adapter's rows, so each response fully
 * replaces what was shown before. An error shows a toast, and an expired login also opens the
 * login page.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityLogisticsBinding
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ui.mine.bean.LogisticsTraceBean

class LogisticsActivity : BaseVMActivity<LogisticsViewModel, ActivityLogisticsBinding>() {
    /**
     * Falls back to "0" when the intent carries no "oid" extra.
     */
    private val oid: String by intentExtras("oid", "0")
    private val mAdapter by lazy { ListAdapter() }

    override fun attachLayoutRes(): Int= R.layout.activity_logistics

    override fun attachVMClass(): Class<LogisticsViewModel> = LogisticsViewModel::class.java

    override fun initView() {
        binding.bar.topTitle.text = "物流信息"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        // The adapter must already be attached here, so that the list from the response has a view
        // to fill.
        mViewModel.onOrderLogisticsMethod(oid)
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, {
            showToast(it)
        })
        mViewModel.againLoginMsg.observe(this, {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })

        mViewModel.onOrderLogisticsData.observe(this, {
            binding.logisticsName.text = it.data.logisticsName
            binding.logisticsNo.text = it.data.logisticsNo
            // Replaces all rows rather than appending, so a repeated response does not duplicate
            // steps.
            mAdapter.replaceData(it.data.list)
        })
    }

    //物流轨迹
    inner class ListAdapter : BaseQuickAdapter<LogisticsTraceBean, BaseViewHolder>(R.layout.kd_list_item_item) {
        /**
         * Each step shows its text in the context view and its time in the ftime view.
         */
        override fun convert(holder: BaseViewHolder, item: LogisticsTraceBean) {
            holder.setText(R.id.context, item.context)
                .setText(R.id.ftime, item.ftime)
        }
    }
}
