/*
 * Lets the user change their nickname: the current value arrives in the launch extras under
 * "nickName" and pre-fills the text field. The submit button sends the trimmed text to the view
 * model as a JSON object with one "nickname" key. The screen then reacts to three view-model
 * results: success shows a toast and closes, an expired login opens the login page, and any other
 * error is shown as a toast.
 */
package com.cn.elbevik.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityUpNicknameBinding

/**
 * 修改昵称
 */
class UpNicknameInfoActivity : BaseVMActivity<UpNicknameInfoViewModel, ActivityUpNicknameBinding>() {

    var bundle: Bundle? = null
    var nickName = ""
    override fun attachLayoutRes(): Int {
        return R.layout.activity_up_nickname
    }

    override fun initView() {
        bundle = intent.extras
        // bundle!! throws if the activity starts without extras, while a missing key just leaves
        // the field empty.
        nickName = bundle!!.getString("nickName", "")
        binding.bar.topLeftView.setOnClickListener {
            hideKeyboard(binding.etName)
            finish()
        }
        binding.bar.topTitle.text = "修改昵称"
        binding.etName.setText(nickName)
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnNext.setSingleClickListener {
            // Empty or blank input stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(binding.etName.text.trim())) {
                showToast("昵称不可为空")
                return@setSingleClickListener
            }
            val map = HashMap<String, String>()
            map["nickname"] = binding.etName.text.trim().toString()
            val json = GsonUtil.mapToJsonStr(map)
            // If the map cannot be turned into JSON, the click ends without any request or
            // message.
            if (json != null) {
                mViewModel.onUpdateUserInfoMethod(json)
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this) {
            showToast("登录已失效,请重新登录！")
            // Only the login page is started here; this screen stays open underneath.
            LoginHelper.startLoginPage()
        }
        mViewModel.onUpdateUserInfoData.observe(this) {
            showToast("修改成功")
            finish()
        }
    }

    override fun attachVMClass(): Class<UpNicknameInfoViewModel> {
        return UpNicknameInfoViewModel::class.java
    }
}
