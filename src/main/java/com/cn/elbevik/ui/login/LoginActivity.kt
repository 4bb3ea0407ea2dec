/*
 * Runs one screen as both the login and the registration page, switching between them with `type`.
 * Click handlers check the form fields, put them in a string map and pass the JSON to the view
 * model. Observers on the view model's live data then show errors, send the user back to the login
 * page, start the SMS countdown, or store the returned id and token and open MainActivity. The
 * countdown timer is created only on the first successful SMS send and is cancelled in onDestroy.
 */
package com.cn.elbevik.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.config.AppConfig
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.TypeKeyCode
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.ActivityLoginBinding
import com.cn.prisator.ext.gone
import com.cn.elbevik.ext.isVisible
import com.cn.prisator.ext.visible
import com.cn.elbevik.ui.main.MainActivity

/**
 * 功能描述：登录页面
 */
class LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * False means the password is masked. The eye handler reads the old value before flipping it,
     * so its branches describe the change being made.
     */
    private var isPwdVisible = false

    /**
     * showType checks only for 1, so any other value shows the registration layout. The submit
     * handler checks only for 2, so any other value logs in.
     */
    var type = 1//1登录页，2注册页


    override fun attachLayoutRes() = R.layout.activity_login

    override fun initView() {
        showType()
    }

    /**
     * Runs at start and after every toggle, so the button texts and the code and invite rows
     * always match the current `type`.
     */
    private fun showType() {
        if (type == 1) {
            binding.btnLogin.text = "登录"
            binding.btnToType.text = "没有账号？去注册"
            binding.rllVerificationCode.gone()
            binding.rllInvite.gone()
        } else {
            binding.btnLogin.text = "注册"
            binding.btnToType.text = "已有账号？去登录"
            binding.rllVerificationCode.visible()
            binding.rllInvite.visible()
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.btnToType.setSingleClickListener {
            // Any value other than 1, not just 2, becomes 1.
            type = if (type == 1) 2
            else 1
            showType()
        }
        //用户协议
        binding.tvBtnAge.setSingleClickListener {
            val bundle = Bundle()
            bundle.putInt("sign", 1)
            startActivity(AgreementActivity::class.java, bundle)
        }
        //忘记密码
        binding.btnForgetPwd.setSingleClickListener {
            val bundle = Bundle()
            bundle.putInt("sign", 1)
            startActivity(RetrievePwdActivity::class.java, bundle)
        }
        //可见隐藏
        binding.ivLoginPwdEye.setSingleClickListener(200) {
            // When the field was masked (false), it switches to the show icon and plain text. It
            // then flips to true, so the next tap masks the field again.
            binding.ivLoginPwdEye.setImageResource(if (isPwdVisible) R.drawable.icon_pwd_gone else R.drawable.icon_pwd_show)
            binding.etLoginPwd.transformationMethod =
                if (isPwdVisible) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            // Changing the transformation can move the cursor, so it is put back after the last
            // character, or at 0 when the text is null.
            binding.etLoginPwd.setSelection(binding.etLoginPwd.text?.length ?: 0)
            isPwdVisible = !isPwdVisible
        }
        //验证码
        binding.tvBtnCode.setSingleClickListener {
            // Only checks that the phone is not empty, not that it has 11 digits. The request
            // always uses the registration code type, even in login mode.
            if (TextUtils.isEmpty(binding.etPhone.text)) {
                showToast("请输入手机号")
                return@setSingleClickListener
            }
            mViewModel.onSmsCodeMethod(
                binding.etPhone.text.toString().trim(),
                TypeKeyCode.CODE_REGISTER.keyValue
            )
        }
        //登录/注册
        binding.btnLogin.setSingleClickListener {
            // An unchecked box shows the toast and ticks the box itself, so a second tap on the
            // button goes on.
            if (!binding.cbUserAgreement.isChecked) {
                showToast("请阅读并同意《用户服务协议及隐私政策》")
                binding.cbUserAgreement.isChecked = true
                return@setSingleClickListener
            }
            val phone = binding.etPhone.text.toString().trim()
            val pwd = binding.etLoginPwd.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
                return@setSingleClickListener
            }
            // Only the length is checked: "1380013800" (10 characters) is rejected, and any 11
            // characters pass.
            if (phone.length != 11) {
                showToast("手机格式错误")
                return@setSingleClickListener
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码")
                return@setSingleClickListener
            }
            // "12345" is rejected and "123456" passes. Both checks run on the trimmed text.
            if (pwd.length < 6) {
                showToast("密码错误，不得少于6位")
                return@setSingleClickListener
            }
            if (type == 2) {
                // The invite row is visible in registration mode, so an empty invite code blocks
                // registration.
                if (TextUtils.isEmpty(binding.etInvitationCode.text) && binding.rllInvite.isVisible()) {
                    showToast("请输入邀请码")
                    return@setSingleClickListener
                }
                if (TextUtils.isEmpty(binding.etCode.text)) {
                    showToast("请输入验证码")
                    return@setSingleClickListener
                }
                val param: MutableMap<String, String> = HashMap()
                param["mobile"] = phone
                param["password"] = pwd
                param["code"] = binding.etCode.text.toString().trim()
                param["inviteCode"] = binding.etInvitationCode.text.toString().trim()
                val json = GsonUtil.mapToJsonStr(param)
                // A null conversion ends the click with no request and no message.
                if (json != null) {
                    mViewModel.onUserRegisterMethod(json)
                }
            } else {
                val param: MutableMap<String, String> = HashMap()
                param["mobile"] = phone
                param["password"] = pwd
                val json = GsonUtil.mapToJsonStr(param)
                if (json != null) {
                    mViewModel.onLoginMethod(json)
                }
            }


        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.run {
            errorMsg.observe(this@LoginActivity) {
                dismissLoading()
                showToast(it)
            }
            againLoginMsg.observe(this@LoginActivity) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            onSmsCodeData.observe(this@LoginActivity) {
                // Built once with a 60000 ms run and 1000 ms ticks, then reused for later sends.
                if (myCountDownTimer == null) myCountDownTimer = MyCountDownTimer(60000, 1000)
                showToast("验证码发送成功")
                myCountDownTimer?.start()
            }
            //登录数据
            onLoginData.observe(this@LoginActivity) {
                dismissLoading()
                var uid  by Preference(HttpConstant.USER_ID, "")
                var token by Preference(HttpConstant.USER_TOKEN, "")
                // Assigning through the Preference delegates writes the values to storage. This
                // happens before the id check, so an empty id still replaces the stored id and
                // token.
                uid = it.data.id
                token = it.data.token
                if (!TextUtils.isEmpty(uid)) {
                    UserManager.userId = it.data.id
                    showToast(if (type == 1) "登录成功" else "注册成功")
                    // The login flag is set only when the id is non-empty. After that MainActivity
                    // opens and every other activity is removed from the stack.
                    var isLogin by Preference(HttpConstant.APP_IS_LOGIN, "")
                    isLogin = "1"
                    startActivity(MainActivity::class.java)
                    AppConfig.activityManager?.popAllActivityExceptOne(MainActivity::class.java)
                }
            }
        }
    }


    /**
     * 验证码倒计时
     */
    var myCountDownTimer: MyCountDownTimer? = null

    inner class MyCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Keeps the button unclickable while counting and shows whole seconds: 59400 ms gives
         * "59s" through integer division.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.tvBtnCode.isClickable = false
            binding.tvBtnCode.text = "${millisUntilFinished / 1000}s"
        }

        /**
         * Puts back the resend text and makes the button clickable again.
         */
        override fun onFinish() {
            binding.tvBtnCode.text = resources.getString(R.string.time_again_str)
            binding.tvBtnCode.isClickable = true
        }
    }

    override fun attachVMClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onDestroy() {
        // A countdown still running would keep touching this page's views after it is gone.
        myCountDownTimer?.cancel()
        super.onDestroy()
    }
}
