/*
 * Real-name verification screen. On start it asks the view model for the current verification
 * state and shows either the verified-details panel or the input form. Submitting the form checks
 * the three fields locally, packs them into a JSON string and hands it to the view model. A
 * success answer triggers a fresh state query so the screen switches panels. Error and
 * expired-login signals close the loading indicator and show a message, and the expired-login
 * signal also opens the login page.
 */
package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityRealNameAuthBinding
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.visible

class RealNameAuthActivity : BaseVMActivity<RealNameAuthViewModel,ActivityRealNameAuthBinding>() {
    override fun attachLayoutRes(): Int = R.layout.activity_real_name_auth
    override fun initView() {
        binding.bar.topTitle.text = "实名认证"
        binding.bar.topLeftView.setOnClickListener { finish() }
        // The first state query runs here, so neither panel is chosen until its answer arrives
        // through onMyAuthData.
        mViewModel.onMyAuthMethod()
    }
    override fun attachVMClass(): Class<RealNameAuthViewModel> = RealNameAuthViewModel::class.java
    override fun initClickListener() {
        super.initClickListener()
        binding.btnClose.setSingleClickListener{
            finish()
        }
        binding.btnNext.setSingleClickListener{
            if (binding.etName.text.toString().isEmpty()) {
                showToast("请输入姓名")
            } else if (binding.etIdCard.text.toString().isEmpty()) {
                showToast("请输入身份证号")
            } else if (binding.etPhone.text.toString().isEmpty()) {
                showToast("请输入手机号码")
            } else if (binding.etIdCard.text.toString().trim().length !=18) {
                showToast("请输入正确身份证号")
            }else {
                val map = HashMap<String,String>()
                map["name"] = binding.etName.text.toString()
                map["idCard"] = binding.etIdCard.text.toString().trim()
                map["mobile"] = binding.etPhone.text.toString()
                val data = GsonUtil.mapToJsonStr(map)
                // If the map cannot be turned into a string, nothing is sent and no message is
                // shown.
                data?.let { mViewModel.onAuthMethod(it) }
            }
        }

    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        //通用错误
        mViewModel.errorMsg.observe(this) {
            dismissLoading()
            showToast(it)

        }
        //通用权限错误
        mViewModel.againLoginMsg.observe(this) {
            dismissLoading()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        mViewModel.onAuthData.observe(this) {
            showToast("认证成功")
            // Querying the state again, instead of filling the views here, lets the onMyAuthData
            // observer switch to the verified panel.
            mViewModel.onMyAuthMethod()
        }
        mViewModel.onMyAuthData.observe(this) {
            if(it.data.authStatus ==1){
                if (it.data.authInfoVO != null) {
                    val mData = it.data.authInfoVO
                    if (mData != null) {
                        binding.tvName.text = "认证成功 ( ${mData.name} )"
                        binding.mobile.text = mData.mobile
                        binding.idcard.text = mData.idCard
                        binding.llYes.visible()
                        binding.llNo.gone()
                    }
                }
            }else{
                // Any status other than 1 shows the form. Status 1 with no info leaves both panels
                // as they were.
                binding.llYes.gone()
                binding.llNo.visible()
            }
        }
    }
}
