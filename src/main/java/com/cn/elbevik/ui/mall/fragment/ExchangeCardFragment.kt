package com.cn.elbevik.ui.mall.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.databinding.FragmentExchangeCardBinding
import com.cn.elbevik.ui.mall.activity.ExchangeViewModel
import com.cn.elbevik.ui.mall.bean.ConsumerCardExchangeVO
import com.cn.elbevik.ui.mall.bean.ConsumerVoucherExchangeVO
import com.cn.elbevik.ui.mall.bean.InfoBean
import com.cn.elbevik.ui.mall.view.IntegralRulePopView
import com.cn.elbevik.ui.mall.view.PayPwdPopView
import com.cn.elbevik.utils.OnlyOneEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.math.BigDecimal

/**
 * Fragment where the user converts a voucher or card balance. It loads balances, fee rates and an
 * info list through ExchangeViewModel and shows the fee and net amount for the typed amount. After
 * a payment-password popup it posts the amount as JSON. Each exchange request's result arrives
 * through a LiveData observer registered in initRequestObserver.
 */
class ExchangeCardFragment : BaseVMFragment<ExchangeViewModel,FragmentExchangeCardBinding>(
    R.layout.fragment_exchange_card
){

    /**
     * Created on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val mAdapter by lazy { ListAdapter() }

    /**
     * Handed to the adapter as its initial data in initView; later contents come from replaceData
     * in the page-data observer.
     */
    var mList : ArrayList<InfoBean> = ArrayList()

    /**
     * Voucher balance as text, copied from the page response. It stays "" until the first response
     * arrives, which the All and Next handlers treat as no balance.
     */
    var consumerVoucher = ""

    /**
     * Card balance as text, filled and read the same way as consumerVoucher.
     */
    var consumerCard = ""

    var type=1  //1 消费券 2 消费卡
    /**
     * Set only by the page-data observer and read by exchangeType to fill the fee label and
     * voucherFee.
     */
    private var consumerVoucherBean: ConsumerVoucherExchangeVO?=null
    private var consumerCardBean: ConsumerCardExchangeVO?=null
    /**
     * Fee rate, not an amount. It goes through toString before becoming a BigDecimal, so 0.05
     * becomes exactly "0.05" rather than the binary expansion of the double. Worked: amount 100 ×
     * 0.05 gives a fee of 5.00 and a receipt of 95.00.
     */
    private var voucherFee =0.00 //上缴
    /**
     * Updated by exchangeType only while type is 2, so it keeps its previous value (0.0 at first)
     * until the card side has been shown.
     */
    private var cardFee =0.00 //上缴

    companion object{
        /**
         * Sets index on the new instance after construction; it is a plain property, not a Bundle
         * argument.
         */
        fun getInstance(index : Int):ExchangeCardFragment{
            var fragment=ExchangeCardFragment()
            fragment.index=index
            return  fragment
        }
    }

    var index=0

    /**
     * Binds the list and asks for page data; the answer comes back through onExchangePageData,
     * which fills balances, fees and the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)

        mViewModel.onExchangePageMethod()
    }

    override fun attachVMClass(): Class<ExchangeViewModel> {
        return ExchangeViewModel::class.java
    }

    override fun lazyLoad() {
    }

    override fun initData() {
        super.initData()
        // Numeric keyboard with a decimal point and no sign, so negative amounts cannot be typed.
        binding.etNum.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // TextWatchers run in the order they are added, so this one sees each edit before the fee
        // watcher below.
        binding.etNum.addTextChangedListener(OnlyOneEditText(binding.etNum).setInputNum(4))
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                loge("输入前的监听" + s.toString().trim())
            }

            // Reads the field's current text rather than s; both hold the same text at this point.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                loge("输入变化的监听" + s.toString().trim())
                // Empty input is handled in afterTextChanged. Here any amount, zero included,
                // updates the fee and receipt.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // A lone point is not a number yet; OnlyOneEditText turns it into "0." next.
                    val bigDecimal =
                        binding.etNum.text.toString().trim().toBigDecimalOrNull() ?: return
                    loge("输入后的监听  onTextChanged" + bigDecimal)
                    // Zero passes this check, so typing "0" shows a fee and receipt of 0 instead
                    // of leaving stale values.
                    if(bigDecimal >= BigDecimal.valueOf(0)){
                        loge("onTextChanged触发${bigDecimal}")
                        if(type==1){
                            //消费券 上缴
                            val multiply: BigDecimal = bigDecimal.multiply(BigDecimal(voucherFee.toString()))
                            binding.upFeeStr.setText(multiply.toString())
                            val actual: BigDecimal = bigDecimal.subtract(multiply)
                            binding.tvActualReceipt.setText(actual.toString())
                        }else{
                            //消费卡 上缴
                            val multiply: BigDecimal = bigDecimal.multiply(BigDecimal(cardFee.toString()))
                            binding.upFeeStr.setText(multiply.toString())
                            val actual: BigDecimal = bigDecimal.subtract(multiply)
                            binding.tvActualReceipt.setText(actual.toString())
                        }
                    }
                }

            }

            // Only the empty case is handled here; non-empty text was already handled in
            // onTextChanged.
            override fun afterTextChanged(s: Editable?) {
                if(TextUtils.isEmpty(s.toString())){
                    loge("afterTextChanged$s")
                    binding.upFeeStr.setText("0.0")
                    binding.tvActualReceipt.setText("0.0")
                }

            }
        })
    }

    override fun initClickListener() {
        super.initClickListener()
        //规则说明
        binding.tvBtnRule.setSingleClickListener {
            // The rule text comes back through onSysConfigData, which opens the popup.
            mViewModel.onSysConfigMethod(Typekey.CONVERT_RULES.keyValue)
        }
        // Flips between 1 and 2, then exchangeType swaps the labels, loads the matching fee rate
        // and recalculates for the current input.
        binding.imgBtnType.setSingleClickListener {
            type= if(type==1){
                2
            }else 1

            exchangeType()
        }
        //全部
        binding.tvBtnAll.setSingleClickListener {
            // Fills the field with the whole balance of the current side. setText fires the
            // watcher, so the fee and receipt update as well.
            if(type==1){
                //消费券
                if(!TextUtils.isEmpty(consumerVoucher)){
                    if(consumerVoucher.toDouble()>0){
                        binding.etNum.setText(consumerVoucher)
                    }else{
                        showToast("兑换券不足")
                    }
                }else{
                    showToast("兑换券不足")
                }
            }else{
                //消费卡
                if(!TextUtils.isEmpty(consumerCard)){
                    if(consumerCard.toDouble()>0){
                        binding.etNum.setText(consumerCard)
                    }else{
                        showToast("兑换卡不足")
                    }
                }else{
                    showToast("兑换卡不足")
                }
            }
        }
        //下一步
        binding.btnNext.setSingleClickListener {
            // The amount is parsed once here and captured by the popup listener, so later edits to
            // the field do not change what is submitted.
            if(!TextUtils.isEmpty(binding.etNum.text)){
                val bigDecimal: BigDecimal = BigDecimal(binding.etNum.text.toString().trim())
                loge("输入后的监听  onTextChanged" + bigDecimal)
                if(type==1){
                    // The amount must be above zero and no more than the loaded balance. compareTo
                    // ignores scale, so "5.0" and "5" count as equal. A balance not loaded yet ("")
                    // counts as 0.
                    if(bigDecimal > BigDecimal.valueOf(0) && bigDecimal <= BigDecimal(consumerVoucher.ifEmpty { "0" })){
                        // Outside touches cannot close the popup, so only its own controls end it.
                        // customHostLifecycle ties the popup to this fragment's lifecycle.
                        XPopup.Builder(requireActivity())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .customHostLifecycle(lifecycle)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(true)
                            .dismissOnTouchOutside(false)
                            .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                            .asCustom(PayPwdPopView(requireActivity(),object : PayPwdPopView.SubmitClickListener{
                                // Shows loading before the request. It is dismissed by
                                // onExchangeData on success or by the errorMsg or againLoginMsg
                                // observers.
                                override fun onAdopt(pwdStr: String) {
                                    showLoading()
                                    val map = HashMap<String, Any?>()
                                    // The BigDecimal is stored as is, so its scale carries into
                                    // the JSON. Typing "5.50" sends 5.50.
                                    map["consumerVoucher"] = bigDecimal
                                    map["payPassword"] = pwdStr
                                    val jsonObjectByMap: String? = GsonUtil.mapToJsonStr(map)
                                    jsonObjectByMap?.let { json -> mViewModel.onExchangeMethod(json) }

                                }

                            },))
                            .show()
                    }else{
                        showToast("消费券不足")
                    }

                }else{
                    // Same rule as the voucher branch, checked against the card balance; an
                    // unloaded balance counts as 0.
                    if(bigDecimal > BigDecimal.valueOf(0) && bigDecimal <= BigDecimal(consumerCard.ifEmpty { "0" })){
                        XPopup.Builder(requireActivity())
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .customHostLifecycle(lifecycle)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(true)
                            .dismissOnTouchOutside(false)
                            .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                            .asCustom(PayPwdPopView(requireActivity(),object : PayPwdPopView.SubmitClickListener{
                                override fun onAdopt(pwdStr: String) {
                                    showLoading()
                                    val map = HashMap<String, Any?>()
                                    // Card exchanges go through onExchangeCardMethod, and their
                                    // result arrives in onExchangeCardData rather than
                                    // onExchangeData.
                                    map["consumerCard"] = bigDecimal
                                    map["payPassword"] = pwdStr
                                    val jsonObjectByMap: String? = GsonUtil.mapToJsonStr(map)
                                    jsonObjectByMap?.let { json -> mViewModel.onExchangeCardMethod(json) }

                                }

                            },))
                            .show()
                    }else{
                        showToast("消费卡不足")
                    }
                }
            }else{
                showToast("请输入您要兑换的数量")
            }
        }
    }

    //切换兑换
    fun exchangeType(){
        // Called on toggle and after each page load. When the bean for the active side is null,
        // its fee label and rate keep their earlier values.
        if(type==1){
            binding.tvType1.setText("消费券")
            binding.tvType2.setText("消费卡")
            if(consumerVoucherBean!=null){
                binding.feeStr.setText(consumerVoucherBean!!.feeStr)
                // Whether a rate exists is decided by feeStr being non-empty, but the value itself
                // is parsed from fee.
                voucherFee = if(!TextUtils.isEmpty(consumerVoucherBean!!.feeStr)){
                    consumerVoucherBean!!.fee.toDouble()
                }else{
                    0.00
                }
            }
        }else if(type==2){
            binding.tvType1.setText("消费卡")
            binding.tvType2.setText("消费券")
            if(consumerCardBean!=null){
                binding.feeStr.setText(consumerCardBean!!.feeStr)
                cardFee = if(!TextUtils.isEmpty(consumerCardBean!!.feeStr)){
                    consumerCardBean!!.fee.toDouble()
                }else{
                    0.00
                }
            }
        }

        // Unlike the watcher, this needs an amount strictly above zero; with "0" in the field the
        // fee and receipt labels are left as they were.
        if(!TextUtils.isEmpty(binding.etNum.text.toString().trim())){
            var bigDecimal: BigDecimal = BigDecimal(binding.etNum.text.toString().trim())
            loge("输入后的监听  onTextChanged" + bigDecimal)
            if(bigDecimal > BigDecimal.valueOf(0)){
                loge("onTextChanged触发${bigDecimal}")
                if(type==1){
                    //消费券 上缴
                    val multiply: BigDecimal = bigDecimal.multiply(BigDecimal(voucherFee.toString()))
                    binding.upFeeStr.setText(multiply.toString())
                    val actual: BigDecimal = bigDecimal.subtract(multiply)
                    binding.tvActualReceipt.setText(actual.toString())
                }else{
                    //消费卡 上缴
                    val multiply: BigDecimal = bigDecimal.multiply(BigDecimal(cardFee.toString()))
                    binding.upFeeStr.setText(multiply.toString())
                    val actual: BigDecimal = bigDecimal.subtract(multiply)
                    binding.tvActualReceipt.setText(actual.toString())
                }
            }
        }

    }


    /**
     * Registered with the fragment as lifecycle owner, so callbacks only arrive while it is at
     * least started.
     */
    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            // Any failed request ends the loading state and shows the server message.
            errorMsg.observe(this@ExchangeCardFragment) {
                dismissLoading()
                showToast(it)
            }

            againLoginMsg.observe(this@ExchangeCardFragment) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            // The rule popup opens only when the returned text is non-empty.
            onSysConfigData.observe(this@ExchangeCardFragment){
                val rule = it.data.toString()
                if(!TextUtils.isEmpty(rule)){
                    XPopup.Builder(requireActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(IntegralRulePopView(requireActivity(),rule,"兑换规则"))
                        .show()
                }
            }

            // The beans are stored before exchangeType runs, so the fee rate and labels reflect
            // this response; the list is then replaced with the new entries.
            onExchangePageData.observe(this@ExchangeCardFragment){
                consumerVoucher =it.data.consumerVoucher
                consumerCard =it.data.consumerCard

                binding.consumerVoucher.setText(consumerVoucher)
                binding.consumerCard.setText(consumerCard)

                consumerVoucherBean =it.data.consumerVoucherExchangeVO
                consumerCardBean =it.data.consumerCardExchangeVO

                exchangeType()

                mAdapter.replaceData(it.data.list)
            }

            // After a successful voucher exchange, the page is requested again so balances
            // refresh. Clearing the field fires afterTextChanged, which already resets both
            // labels; the two explicit resets repeat that.
            onExchangeData.observe(this@ExchangeCardFragment){
                dismissLoading()
                showToast("兑换成功")
                mViewModel.onExchangePageMethod()
                binding.etNum.setText("")
                binding.upFeeStr.setText("0.0")
                binding.tvActualReceipt.setText("0.0")
            }

            // Same success handling for card exchanges.
            onExchangeCardData.observe(this@ExchangeCardFragment){
                dismissLoading()
                showToast("兑换成功")
                mViewModel.onExchangePageMethod()
                binding.etNum.setText("")
                binding.upFeeStr.setText("0.0")
                binding.tvActualReceipt.setText("0.0")
            }

        }
    }


    /**
     * 兑换信息列表（名称 / 数值）
     */
    inner class ListAdapter : BaseQuickAdapter<InfoBean, BaseViewHolder>(R.layout.binding_duihuan_item) {
        /**
         * Each InfoBean row shows its key in the name view and its value in the value view.
         */
        override fun convert(helper: BaseViewHolder, item: InfoBean) {
            helper.setText(R.id.name,item.key)
                .setText(R.id.value,item.value)
        }
    }
}
