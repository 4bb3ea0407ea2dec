/*
 * Drives a screen for giving part of a balance to another user, identified by phone number.
 * initView asks the ViewModel for page data, and its observer fills in the balance and fee text
 * and caches the bean. A text watcher on the amount field multiplies the amount by that fee to
 * show the actual receipt. The next button checks the inputs, asks for a pay password in a popup
 * and sends amount, password and phone as JSON. On success the page data is requested again and
 * the fields are cleared.
 */
package com.cn.elbevik.ui.mall.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.databinding.FragmentExchangeForwardBinding
import com.cn.elbevik.ui.mall.activity.ExchangeViewModel
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean
import com.cn.elbevik.ui.mall.view.IntegralRulePopView
import com.cn.elbevik.ui.mall.view.PayPwdPopView
import com.cn.elbevik.utils.OnlyOneEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.math.BigDecimal

/**
 * @Description : 我的兑换 转赠
 */
class ExchangeForwardFragment :
    BaseVMFragment<ExchangeViewModel, FragmentExchangeForwardBinding>(layoutId = R.layout.fragment_exchange_forward) {

    /**
     * Set by getInstance on the field itself, not through fragment arguments.
     */
    var index: Int = 0
    /**
     * Null until the first onExchangePageData response, so the receipt is not recalculated before
     * then.
     */
    private var exchangeInitDataBean: ExchangeInitDataBean? = null

    companion object {
        fun getInstance(index: Int): ExchangeForwardFragment {
            var instance = ExchangeForwardFragment()
            instance.index = index
            return instance
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The result arrives in the onExchangePageData observer below, which also fills tvBalance
        // for the checks on btnNext.
        mViewModel.onExchangePageMethod()
    }

    override fun initData() {
        super.initData()

        //防止输入数字过长
        val etNum = binding.etNum
        // Combining the decimal flag with the number class lets the keyboard offer a decimal
        // point.
        etNum.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER  //可输入小数的数字
        val onlyOneWatcher = OnlyOneEditText(etNum).setInputNum(4)
        binding.etNum.addTextChangedListener(onlyOneWatcher)


        //监听
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                loge("输入前的监听${s.toString().trim()}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loge("输入变化的监听${s.toString().trim()}")
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    //有值
                    // A lone point is not a number yet; OnlyOneEditText turns it into "0." next.
                    val inputNum = binding.etNum.text.toString().trim().toBigDecimalOrNull() ?: return
                    loge("输入后的监听  onTextChanged$inputNum")
                    // Any amount, zero included, updates the receipt; an emptied field resets it
                    // in afterTextChanged.
                    if (inputNum.compareTo(BigDecimal.valueOf(0)) >= 0) {
                        loge("onTextChanged触发$inputNum")
                        exchangeInitDataBean?.also {
                            // An empty fee counts as 0.0, which makes the receipt zero. The fee
                            // goes back through its string form so the BigDecimal keeps the short
                            // decimal: an amount of 10.5 with fee "0.9" shows "9.45".
                            val fee = (if (TextUtils.isEmpty(it.consumerCardTransferVO.fee)) 0.0 else it.consumerCardTransferVO.fee.toDouble())
                            binding.tvActualReceipt.text = inputNum.multiply(BigDecimal(fee.toString())).toString()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    //无值
                    loge("afterTextChanged$s")
                    // Uses the same "0.0" text that the transfer-success observer writes.
                    binding.tvActualReceipt.text = "0.0"
                }
            }
        })
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnRule.setSingleClickListener {
            //转赠规则
            mViewModel.onSysConfigMethod(Typekey.TRANSFER_RULES.keyValue)
        }

        binding.btnNext.setSingleClickListener {

            // tvBalance stays empty until page data has loaded, so an unloaded balance is reported
            // as insufficient.
            if (TextUtils.isEmpty(binding.tvBalance.text)) {
                showToast("当前转赠余额不足")
            } else if (TextUtils.isEmpty(binding.etNum.text)) {
                showToast("请输入您要转赠的数量")
            } else if (TextUtils.isEmpty(binding.etPhone.text)) {
                showToast("请输入转赠对方的手机号")
            } else {
                //判断转赠数量  当前转赠余额
                var inputNum = BigDecimal(binding.etNum.text.toString().trim())
                loge("输入后的监听  onTextChanged$inputNum")
                // The amount must be above zero and no more than the shown balance. With balance
                // "100", 100 passes, while 0 or 100.01 both get the insufficient-balance toast.
                if (inputNum > BigDecimal.valueOf(0) && inputNum <= BigDecimal(binding.tvBalance.text.toString().trim())) {
                    //输入支付密码
                    XPopup.Builder(requireActivity()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle).autoOpenSoftInput(true).moveUpToKeyboard(true)
                        .dismissOnTouchOutside(false).navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(PayPwdPopView(requireActivity(), object : PayPwdPopView.SubmitClickListener {
                            override fun onAdopt(pwdStr: String) {
                                //确定
                                showLoading()
                                // inputNum is captured when the button is clicked, so edits made
                                // while the password popup is open do not change the amount sent.
                                val hashMap = HashMap<String, Any>()
                                hashMap["consumerCard"] = inputNum
                                hashMap["payPassword"] = pwdStr
                                hashMap["mobile"] = binding.etPhone.text.toString().trim()
                                val json = GsonUtil.mapToJsonStr(hashMap)
                                // The transfer request goes out only when the map was turned into
                                // JSON. Its reply comes back through onTransferCardData or
                                // errorMsg.
                                json?.also {
                                    mViewModel.onTransferCardMethod(it)
                                }
                            }
                        }))
                        .show()
                } else {
                    showToast("当前转赠余额不足")
                }
            }
        }
    }

    override fun lazyLoad() {

    }


    override fun initRequestObserver() {
        super.initRequestObserver()

        mViewModel.apply {
            // Any failed request ends here, so the loading dialog from onAdopt is dismissed on
            // error as well.
            errorMsg.observe(this@ExchangeForwardFragment) { errorMsg ->

                loge("卧槽。出错了。")
                dismissLoading()
                showToast(errorMsg)
            }
            // A lost session hides loading and sends the user to the login page.
            againLoginMsg.observe(this@ExchangeForwardFragment) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            onSysConfigData.observe(this@ExchangeForwardFragment) { response ->
                //转赠规则
                var configData = response.data.toString()

                if (!TextUtils.isEmpty(configData)) {

                    XPopup.Builder(requireActivity()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(
                            IntegralRulePopView(
                                requireActivity(), configData, "转赠规则"
                            ),
                        )
                        .show()
                }
            }
            onExchangePageData.observe(this@ExchangeForwardFragment) { response ->
                exchangeInitDataBean = response.data
                // This text is the balance that btnNext compares the entered amount against.
                binding.tvBalance.text = response.data.consumerCard
                binding.feeStr.text = response.data.consumerCardTransferVO.feeStr
            }
            // After a successful transfer the page data is requested again so the balance updates.
            // Then both inputs are cleared, and the emptied amount field resets the receipt
            // through afterTextChanged.
            onTransferCardData.observe(this@ExchangeForwardFragment) { response ->
                dismissLoading()
                showToast("转赠成功")

                //刷新转赠页数据
                mViewModel.onExchangePageMethod()

                binding.etNum.setText("")
                binding.etPhone.setText("")
                binding.tvActualReceipt.text = "0.0"

            }
        }
    }

    /**
     * Supplies the ViewModel class that the base fragment uses for mViewModel.
     */
    override fun attachVMClass(): Class<ExchangeViewModel> {
        return ExchangeViewModel::class.java
    }
}
