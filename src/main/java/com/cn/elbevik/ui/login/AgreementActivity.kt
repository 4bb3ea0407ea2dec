/*
 * Shows one of the agreement texts in a WebView, based on the integer "sign" passed in the
 * launching intent's extras. initView sets the title and asks AgreementViewModel for the matching
 * config key. initRequestObserver listens to the view model's LiveData: it loads the returned HTML
 * into the page, or shows the error and can send the user back to the login page. The back button
 * closes the screen and ignores repeated taps.
 */
package com.cn.elbevik.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.widget.Checkable
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.databinding.ActivityAgreementBinding

/**
 * 用户服务协议
 */

class AgreementActivity : BaseVMActivity<AgreementViewModel,ActivityAgreementBinding>() {
    override fun attachLayoutRes() = R.layout.activity_agreement

    var bundle: Bundle? = null
    var sign = 0

    override fun initView() {

        bundle = intent.extras
        // If the intent has no extras, the !! throws. If the "sign" key is absent, getInt gives 0,
        // which falls to the privacy title.
        sign = bundle!!.getInt("sign")
        if(sign==3){
            binding.bar.topTitle.text = "服务协议"
        }else if(sign==1){
            binding.bar.topTitle.text = "用户协议"
        }else{
            binding.bar.topTitle.text = "隐私协议"
        }

        // Only sign 1 requests the user agreement key; any other value, including 3, requests the
        // privacy policy key.
        mViewModel.onSysConfigMethod(if (sign == 1) Typekey.USER_AGREEMENT.keyValue else Typekey.PRIVACY_POLICY.keyValue)

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true // 设置支持javascript脚本
        webSettings.setSupportZoom(false) // 不支持缩放
        webSettings.builtInZoomControls = false // 不使用内置缩放机制
        webSettings.displayZoomControls = false
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.bar.topLeftView.setOnClickListener{
            val currentTime = System.currentTimeMillis()
            // Taps less than 1000 ms apart are ignored, for example a second tap 400 ms after the
            // first. A Checkable view is never held back.
            if (currentTime - it.lastClickTime > 1000 || it is Checkable) {
                it.lastClickTime = currentTime
                finish()
            }
        }

    }
    override fun initRequestObserver(){
        super.initRequestObserver()
        mViewModel.run {
            errorMsg.observe(this@AgreementActivity){
                loge("卧槽。出错了。")
                dismissLoading()
                showToast(it)
            }
            againLoginMsg.observe(this@AgreementActivity) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            onSysConfigData.observe(this@AgreementActivity){
                val html = it.data.toString()
                // An empty result leaves the WebView as it was.
                if(!TextUtils.isEmpty(html)) {
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                }
            }
        }
    }
    override fun attachVMClass() = AgreementViewModel::class.java
}
