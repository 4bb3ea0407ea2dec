/*
 * Runs a screen that resets the login password or changes the payment password, picked by the
 * "sign" extra. initView sets the title and hints and, in payment mode, locks the phone field to
 * the stored user's number. The click handlers check the input and either ask the LoginViewModel
 * for an SMS code or send a JSON body. The observers react to the results: they show errors, close
 * the page on success, or start a 60-second countdown that blocks resending. onDestroy stops that
 * countdown.
 */
package com.cn.elbevik.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Checkable

import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.TypeKeyCode
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.ActivityUpPwdBinding
import com.cn.elbevik.ui.mine.bean.UserInfoBean

/**
 * 修改登录密码/修改支付密码
 */
class RetrievePwdActivity : BaseVMActivity<LoginViewModel, ActivityUpPwdBinding>() {

    /**
     * Any value other than 1 takes the payment-password branches in the click handlers, while
     * initView sets hints only for 1 and 2.
     */
    var sign = 1//1 登录密码 2 支付密码
    var bundle: Bundle? = null
    /**
     * Read once when the activity object is built; in payment mode its mobile fills the phone
     * field.
     */
    val userInfoBean: UserInfoBean? = UserManager.getUserInfo()
    /**
     * Created on the first successful SMS response and then reused for later sends.
     */
    var myCountDownTimer: MyCountDownTimer? = null

    override fun attachLayoutRes(): Int = R.layout.activity_up_pwd


    override fun initView() {
        KeyboardUtils.fixAndroidBug5497(this)
        bundle = intent.extras
        // The !! means the starting intent must carry extras; a missing "sign" key falls back to
        // 1.
        sign = bundle!!.getInt("sign", 1)
        binding.bar.topTitle.text = if (sign == 1) "修改登录密码" else "修改支付密码"

        binding.bar.topLeftView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Debounce: a click counts only if more than 1000 ms have passed since the last
            // accepted click on this view. Clicks at 0 and 1200 ms both pass, but one at 600 ms is
            // dropped. Checkable views always pass.
            if (currentTime - it.lastClickTime > 1000 || it is Checkable) {
                it.lastClickTime = currentTime
                hideKeyboard(binding.etPhone)
                finish()
            }
        }


        if (sign == 1) {
            binding.etLoginPwd.hint = "请输入新登录密码(不得少于6位)"
            binding.etLoginPwdTo.hint = "请确认登录密码(不得少于6位)"
        } else if (sign == 2) {
            binding.etLoginPwd.hint = "请输入新支付密码(不得少于6位)"
            binding.etLoginPwdTo.hint = "请确认支付密码(不得少于6位)"
            userInfoBean?.let {
                binding.etPhone.setText(userInfoBean.mobile)
                // The field is disabled, so the code request and submit use the account's own
                // number.
                binding.etPhone.isEnabled = false
            }
        }

    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnCode.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.lastClickTime > 1000 || it is Checkable) {
                it.lastClickTime = currentTime
                when {
                    TextUtils.isEmpty(binding.etPhone.text) -> showToast("请输入手机号")
                    // Needs exactly 11 characters after trimming the ends; inner spaces still
                    // count, so "138 0000 0000" (13) is rejected.
                    binding.etPhone.text.toString().trim().length != 11 ->
                        showToast("手机格式错误")
                    else -> {
                        // The SMS purpose key pairs with the later submit: the forget-password key
                        // in login mode, the update-pay-password key otherwise.
                        if (sign == 1)
                            mViewModel.onSmsCodeMethod(binding.etPhone.text.toString().trim(),
                                TypeKeyCode.CODE_FORGET_PASSWORD.keyValue)
                        else
                            mViewModel.onSmsCodeMethod(binding.etPhone.text.toString().trim(),
                                TypeKeyCode.CODE_UPDATE_PAY_PASSWORD.keyValue)
                    }
                }
            }
        }
        binding.btnNext.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.lastClickTime > 1000 || it is Checkable) {
                it.lastClickTime = currentTime
                // Checks run top to bottom and only the first failing one is shown as a toast.
                when {
                    TextUtils.isEmpty(binding.etPhone.text) -> showToast("请输入手机号")
                    TextUtils.isEmpty(binding.etLoginPwd.text) -> showToast("请输入新密码")
                    // Length and equality are checked on trimmed text, the same values that get
                    // sent.
                    binding.etLoginPwd.text.toString().trim().length < 6 ->
                        showToast("密码错误，不得少于6位")
                    TextUtils.isEmpty(binding.etLoginPwdTo.text) -> showToast("请确认新密码")
                    binding.etLoginPwd.text.toString().trim() != binding.etLoginPwdTo.text
                        .toString().trim() -> showToast("两次密码不一致")
                    else -> {
                        // Login mode sends mobile, newPassword and code; payment mode sends only
                        // newPayPassword and code.
                        if (sign == 1) {
                            val hashMap: MutableMap<String, String> = HashMap()
                            hashMap["mobile"] = binding.etPhone.text.toString().trim()
                            hashMap["newPassword"] = binding.etLoginPwd.text.toString().trim()
                            hashMap["code"] = binding.etCode.text.toString().trim()
                            val jsonStr = GsonUtil.mapToJsonStr(hashMap)
                            // If serialization gives null, no request is made and no message is
                            // shown.
                            jsonStr?.let {
                                mViewModel.onUpdatePasswordMethod(it)
                            }
                        } else {
                            val hashMap: MutableMap<String, String> = HashMap()
                            hashMap["newPayPassword"] = binding.etLoginPwd.text.toString().trim()
                            hashMap["code"] = binding.etCode.text.toString().trim()
                            val jsonStr = GsonUtil.mapToJsonStr(hashMap)
                            jsonStr?.let {
                                mViewModel.onUpdatePayPasswordMethod(it)
                            }
                        }

                    }
                }
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.run {
            errorMsg.observe(this@RetrievePwdActivity) {
                showToast(it)
            }
            // Only shows a toast and opens the login page; this activity is not finished here.
            againLoginMsg.observe(this@RetrievePwdActivity) {
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            // Both success observers ignore the returned value and just close the page.
            onUpdatePasswordData.observe(this@RetrievePwdActivity) {
                showToast("修改成功")
                finish()
            }
            onUpdatePayPasswordData.observe(this@RetrievePwdActivity) {
                showToast("修改成功")
                finish()
            }

            onSmsCodeData.observe(this@RetrievePwdActivity) {
                if (myCountDownTimer == null)
                    myCountDownTimer = MyCountDownTimer(60000, 1000)
                showToast("验证码发送成功")
                // Calling start() on the reused timer restarts the full 60 s from now.
                myCountDownTimer?.start()
            }
        }
    }

    override fun attachVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onDestroy() {
        // A countdown still running would keep touching this page's views after it is gone.
        myCountDownTimer?.cancel()
        super.onDestroy()
    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Blocks the button on every tick. Integer division drops the fraction, so 45300 ms
            // shows "45s".
            binding.tvBtnCode.isClickable = false
            binding.tvBtnCode.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // Restores the retry label and makes the button clickable again for another request.
            binding.tvBtnCode.text = resources.getString(R.string.time_again_str)
            binding.tvBtnCode.isClickable = true
        }
    }
}
