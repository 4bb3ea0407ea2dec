/*
 * Shows one order, picked by the "oid" extra, and offers the actions its status allows.
 * getOrderDetailData asks OrderViewModel for the order on every resume and on every
 * pull-to-refresh. The reply comes back through the onOrderDetailData observer, which fills the
 * views and shows or hides the action buttons by orderStatus. Each button calls a ViewModel
 * request, and its reply arrives through a matching observer. Most successful replies call
 * autoRefresh, so the page reloads through the same refresh path; a cancel closes the screen
 * instead. Paying takes two round trips: first the list of payment types, then the payment itself
 * from the popup.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityOrderDetailBinding
import com.cn.prisator.ext.gone
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ext.showCustomPopup
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.visible
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.mall.view.PayViewPopup
import com.cn.elbevik.ui.mall.view.SetLogisticsPopView
import com.cn.elbevik.ui.mine.activity.LogisticsActivity
import com.cn.elbevik.ui.mine.activity.OfGoodsActivity
import com.cn.elbevik.ui.mine.activity.OrderViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Screen bound to activity_order_detail; all network work goes through the OrderViewModel returned
 * by attachVMClass.
 */
class OrderDetailActivity : BaseVMActivity<OrderViewModel, ActivityOrderDetailBinding>() {
    /**
     * Order id sent with every request and passed on to the logistics and goods screens; it is "0"
     * when the launching intent has no "oid" extra.
     */
    internal val oid: String by intentExtras("oid", "0")

    override fun attachLayoutRes(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Sets the title, makes the top-left view close the screen, and wires pull-to-refresh; loading
     * is left to onResume.
     */
    override fun initView() {
        binding.bar.topTitle.text = "订单详情 "
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }

        initRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, not only once at creation, means the status and buttons are fresh after
        // returning from LogisticsActivity, OfGoodsActivity or any other screen.
        getOrderDetailData()
    }

    private fun initRefreshLayout() {
        // The page is one record, so only pull-down refresh is enabled and _onLoadMore stays
        // empty.
        binding.refreshLayout.setEnableLoadMore(false)
        RefreshHelper.initRefreshLayout(
            binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    // A pull re-requests the same order; the spinner is stopped by the
                    // onOrderDetailData, errorMsg or againLoginMsg observer, whichever fires.
                    getOrderDetailData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
    }


    /**
     * Fire-and-forget: the result is handled only in the onOrderDetailData observer, never
     * returned here.
     */
    fun getOrderDetailData() {
        mViewModel.onOrderDetailMethod(oid)
    }
    override fun initClickListener() {
        super.initClickListener()
        // Copies the current text of logisticsNo as plain text; that field is written only in
        // status 3, so otherwise it holds whatever the layout set. The toast is shown before the
        // clipboard call, and nothing is copied if mContext or the service is null.
        binding.stvLogisticsCopy.setSingleClickListener {
            showToast("物流复制成功")
            mContext?.getSystemService(Context.CLIPBOARD_SERVICE)?.let {
                (it as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        binding.logisticsNo.text
                    )
                )
            }
        }

        binding.stvCancel.setSingleClickListener {
            mViewModel.onOrderCancelMethod(oid)
        }

        binding.stvPay.setSingleClickListener {
            // Pay does not charge yet; it first fetches payment types, and onPayAllListData opens
            // the chooser.
            mViewModel.onPayAllListMethod()
        }

        binding.stvConfirm.setSingleClickListener {
            mViewModel.onOrderConfirmReceiptMethod(oid)
        }

        // Empty handler: the button can be shown by the status branches, but tapping it does
        // nothing.
        binding.stvKeFu.setSingleClickListener {
        }
        binding.btnLogistics.setSingleClickListener {
            startActivity(Intent(this, LogisticsActivity::class.java).putExtra("oid", oid))
        }
        binding.btnOfGoods.setSingleClickListener {
            startActivity(Intent(this, OfGoodsActivity::class.java).putExtra("oid", oid))
        }

        // Shown only for statuses 6 and 9 when returnExchangeLogisticsStatus is "1".
        binding.btnSetLogistics.setSingleClickListener {
            pwSetLogistics()
        }
    }

    /** The return parcel's number and company (SetLogisticsPopView) go out with the order id. */
    fun pwSetLogistics() {
        showCustomPopup(SetLogisticsPopView(this, object : SetLogisticsPopView.ConfirmClickListener {
            override fun onConfirm(logisticsNumber: String?, logisticsCompany: String?) {
                // The popup must return non-null number and company; the !! operators throw
                // NullPointerException otherwise.
                mViewModel.onSubmitReturnExpressMethod(oid, logisticsNumber!!, logisticsCompany!!)
            }
        }))
    }

    /**
     * Precondition: payList is not empty, since item 0 is marked checked as the default choice.
     * The onPayAllListData observer ensures this before calling.
     */
    fun pwPayType(payList: MutableList<PayTypeBean>) {
        payList[0].isCheck = true
        // The popup is tied to this activity's lifecycle and cannot be dismissed by an outside
        // touch, so the user must confirm or use the popup's own controls.
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .customHostLifecycle(lifecycle)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(
                PayViewPopup(
                    this,
                    payList,
                    object : PayViewPopup.ConfirmClickListener {
                        // payName is only logged; the pay request sends just oid, so the chosen
                        // type does not reach onPayOrderMethod from here.
                        override fun onConfirm(payName: String) {
                            loge("当前选择的是==$payName")
                            mViewModel.onPayOrderMethod(oid)
                        }
                    }))
            .show()
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        // Any request failure ends a running refresh and shows the server message as a toast.
        mViewModel.errorMsg.observe(this) {
            binding.refreshLayout.finishRefresh()
            showToast(it)
        }

        // A session-expired signal stops refreshing and sends the user to the login page via
        // LoginHelper.
        mViewModel.againLoginMsg.observe(this) {
            binding.refreshLayout.finishRefresh()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }

        // Renders one detail reply; finishRefresh runs first so the spinner stops even when the
        // branches below draw nothing.
        mViewModel.onOrderDetailData.observe(this) {
            binding.refreshLayout.finishRefresh()
            // All rendering, the order part included, happens only when userAddress is present; a
            // reply without an address leaves the previous views unchanged.
            if (it.data.userAddress != null) {
                val  userAddress = it.data.userAddress
                if(userAddress != null){
                    // Name and phone share one line with two spaces between them.
                    binding.tvName.text = userAddress.recipientName+"  "+userAddress.mobile
                    binding.tvAddress.text = " "+userAddress.address
                }
              // Without orderInfo the address is shown, but the product, status and buttons keep
              // their earlier state.
              var    orderInfo = it.data.orderInfo
                if(orderInfo != null){
                    GlideUtil.ImageLoad(this,orderInfo.productImage,binding.ivOrderImg)
                    binding.productName.text = orderInfo.productName
                    binding.productSpec.text = "规格: "+orderInfo.productSpec
                    binding.productPrice.text = orderInfo.productPrice
                    binding.quantity.text = "x "+orderInfo.quantity
                    binding.orderNo.text = orderInfo.orderNo
                    binding.orderTime.text = orderInfo.orderTime

                    // Each branch sets the status label and decides which action buttons show. For
                    // example, 0 (unpaid) shows cancel, pay, the hint and the amount row; 2
                    // (shipped) shows confirm receipt and the customer-service button. Status 8
                    // and any unlisted value fall into else, which uses the same label as 5.
                    when (orderInfo.orderStatus) {
                        0 -> {
                            binding.orderStatus.text = "待支付"
                            binding.tvHint.visible()
                            binding.llRmb.visible()
                            binding.stvCancel.visible()
                            binding.stvPay.visible()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.gone()
                            // Only this branch touches btnLogistics; the other branches leave its
                            // visibility as it was.
                            binding.btnLogistics.gone()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                        1 -> {
                            binding.orderStatus.text = "待发货"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            // In status 1 the order can still be cancelled but no longer paid.
                            binding.stvCancel.visible()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.gone()
                            binding.btnOfGoods.gone()
                            binding.sclLogisticsCompany.gone()
                            binding.btnSetLogistics.gone()
                        }
                        2 -> {
                            binding.orderStatus.text = "已发货"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.visible()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.sclLogisticsCompany.gone()
                            binding.btnSetLogistics.gone()
                        }
                        3 -> {
                            binding.orderStatus.text = "已收货"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.visible()
                            binding.btnSetLogistics.gone()
                            // The logistics row stays hidden only when both number and company are
                            // empty; if only one is present the row shows, with the other field
                            // empty.
                            if (TextUtils.isEmpty(orderInfo.logisticsNo) && TextUtils.isEmpty(orderInfo.logisticsName)) {
                                binding.sclLogisticsCompany.gone()
                            } else {
                                binding.sclLogisticsCompany.visible()
                                binding.logisticsNo.text = orderInfo.logisticsNo
                                binding.logisticsName.text = orderInfo.logisticsName
                            }
                        }
                        4 -> {
                            binding.orderStatus.text = "已取消"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                        5 -> {
                            binding.orderStatus.text = "已退货"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                        6 -> {
                            binding.orderStatus.text = "退货中"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.sclLogisticsCompany.gone()
                            // The return-parcel button shows only when
                            // returnExchangeLogisticsStatus is the string "1"; any other value,
                            // null included, hides it.
                            if (orderInfo.returnExchangeLogisticsStatus == "1") {
                                binding.btnSetLogistics.visible()
                            } else {
                                binding.btnSetLogistics.gone()
                            }
                        }
                        7 -> {
                            binding.orderStatus.text = "退货完成"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                        9 -> {
                            binding.orderStatus.text = "换货中"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.sclLogisticsCompany.gone()
                            // Exchanges follow the same rule as returns in status 6: the parcel
                            // button depends on returnExchangeLogisticsStatus being "1".
                            if (orderInfo.returnExchangeLogisticsStatus == "1") {
                                binding.btnSetLogistics.visible()
                            } else {
                                binding.btnSetLogistics.gone()
                            }
                        }
                        10 -> {
                            binding.orderStatus.text = "换货完成"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                        else -> {
                            binding.orderStatus.text = "已退货"
                            binding.tvHint.gone()
                            binding.llRmb.gone()
                            binding.stvCancel.gone()
                            binding.stvPay.gone()
                            binding.stvConfirm.gone()
                            binding.stvKeFu.visible()
                            binding.btnOfGoods.gone()
                            binding.btnSetLogistics.gone()
                            binding.sclLogisticsCompany.gone()
                        }
                    }
                    // The payment method is never read from the reply; this label is always the
                    // fixed "unknown" text.
                    binding.tvPayWay.text = "未知"
                    binding.tvYunFei.text = orderInfo.shippingFee
                    // The same total fills both the summary and the bottom amount views.
                    binding.orderTotalAmount.text = orderInfo.orderTotalAmount
                    binding.orderTotalAmountAll.text = orderInfo.orderTotalAmount

                }

            }
        }

        // A cancelled order closes the screen instead of reloading it.
        mViewModel.onOrderCancelData.observe(this) {
            showToast("订单已取消")
            finish()
        }

        mViewModel.onOrderConfirmReceiptData.observe(this) {
            showToast("确认收货成功")
            // autoRefresh starts the pull-to-refresh path, which calls getOrderDetailData, so the
            // new status redraws the buttons.
            binding.refreshLayout.autoRefresh()
        }

        mViewModel.onPayOrderData.observe(this) {
            // After payment the page reloads, so an order that leaves status 0 loses its pay and
            // hint views.
            showToast("支付成功")
            binding.refreshLayout.autoRefresh()
        }

        mViewModel.onPayAllListData.observe(this) {
            // An empty list never reaches pwPayType, which keeps the payList[0] access in range.
            if (it.data.isNotEmpty()) {
                pwPayType(it.data.toMutableList())
            } else {
                showToast("当前没有支付方式")
            }
        }

        mViewModel.onSubmitReturnExpressData.observe(this) {
            // After the return parcel details are sent, a reload lets the server's new
            // returnExchangeLogisticsStatus decide whether btnSetLogistics stays visible.
            showToast("提交成功,等待确认")
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Tells BaseVMActivity which ViewModel class to create for mViewModel.
     */
    override fun attachVMClass(): Class<OrderViewModel> = OrderViewModel::class.java
}
