/*
 * Builds an about screen: initView sets up the shared title bar and shows the app version, and
 * initClickListener makes two rows open AgreementActivity. Both rows pass the same "sign" key and
 * differ only in its integer value.
 */
package com.cn.elbevik.ui.mine.activity

import android.os.Bundle
import android.view.View
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.utils.ApkUtil
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivityAboutUsBinding
import com.cn.elbevik.ui.login.AgreementActivity

/**
 * @ClassName AboutUsActivity
 * @Description 关于我们
 **/
class AboutUsActivity : BaseVMActivity<SetUpViewModel, ActivityAboutUsBinding>() {
    override fun attachLayoutRes() = R.layout.activity_about_us
    override fun attachVMClass() = SetUpViewModel::class.java
    override fun initView() {
        with(binding) {
            bar.topTitle.text = "关于我们"
            bar.topRightView.visibility = View.GONE
            // The left bar button closes this screen and returns to the previous one.
            bar.topLeftView.setSingleClickListener {
                finish()
            }
            val versionName: String = ApkUtil.getVersionName()
            // The version name is prefixed with a literal V, so a versionName of "1.2.0" shows as
            // 版本号：V1.2.0.
            tvVersion.text = "版本号：V$versionName"
        }
    }

    override fun initClickListener() {
        // The super call keeps whatever listeners the base class registers.
        super.initClickListener()
        with(binding) {
            llBtnAgreement.setSingleClickListener {
                val bundle = Bundle()
                // AgreementActivity reads this value, so 1 here and 2 below must match what it
                // expects.
                bundle.putInt("sign", 1)
                startActivity(AgreementActivity::class.java, bundle)
            }
            llBtnPolicy.setSingleClickListener {
                val bundle = Bundle()
                bundle.putInt("sign", 2)
                startActivity(AgreementActivity::class.java, bundle)
            }
        }
    }
}
