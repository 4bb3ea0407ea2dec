package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityLogisticsBinding
import com.cn.elbevik.ext.intentExtras

class LogisticsActivity : BaseVMActivity<LogisticsViewModel, ActivityLogisticsBinding>() {
    /**
     * The order id comes from the "oid" extra, or "0" when the extra is missing.
     */
    private val oid: String by intentExtras("oid", "0")
    override fun attachLayoutRes(): Int= R.layout.activity_logistics

    override fun attachVMClass(): Class<LogisticsViewModel> = LogisticsViewModel::class.java

    override fun initView() {
        binding.bar.topTitle.text = "物流信息"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }
        // Requested once, when the view is set up.
        mViewModel.onOrderLogisticsMethod(oid)
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, {
            showToast(it)
        })
        // An expired session shows a toast and opens the login page.
        mViewModel.againLoginMsg.observe(this, {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })

        mViewModel.onOrderLogisticsData.observe(this, {
        })
    }
}
