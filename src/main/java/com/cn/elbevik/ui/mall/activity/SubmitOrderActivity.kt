/*
 * Builds and pays an order for one product spec. initView reads the extras, shows the product and
 * asks for the amounts. onResume reloads the addresses and picks one. Submitting sends the order,
 * and its reply stores orderId and asks for the pay types. Confirming a pay type pays orderId, and
 * success closes the screen. The loading indicator shown at submit or pay is closed by the
 * pay-type list, the pay result or any error.
 */
package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.ext.visible
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivitySubmitOrderBinding
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.mall.bean.ProductsSku
import com.cn.elbevik.ui.mall.view.PayViewPopup
import com.cn.elbevik.ui.mine.activity.AddressActivity
import com.cn.elbevik.ui.mine.bean.AddressDetailBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 描述: 提交订单. The spec and count chosen on GoodsDetailActivity (extras "productSku", "quantity"),
 * my default address and the amounts of v1/order/confirmOrder; submitting adds the order, then
 * the chosen pay type pays it.
 */
class SubmitOrderActivity : BaseVMActivity<SubmitOrderViewModel, ActivitySubmitOrderBinding>() {
    /**
     * Stays 1 when the "quantity" extra is missing.
     */
    private var quantity = 1
    /**
     * Stays null without a "productSku" extra. Then nothing is filled in and submitting does
     * nothing.
     */
    private var productSku: ProductsSku? = null
    /**
     * Replaced by every address reply. null means the user has no address.
     */
    private var address: AddressDetailBean? = null
    /**
     * Empty until the order-add reply arrives. The pay call sends whatever is stored here.
     */
    private var orderId = ""

    override fun attachLayoutRes(): Int = R.layout.activity_submit_order

    override fun attachVMClass(): Class<SubmitOrderViewModel> = SubmitOrderViewModel::class.java

    override fun initView() {
        binding.bar.topTitle.text = "提交订单"
        binding.bar.topLeftView.setOnClickListener { finish() }
        intent.extras?.let {
            quantity = it.getInt("quantity", 1)
            productSku = it.getSerializable("productSku") as ProductsSku?
        }
        productSku?.let {
            GlideUtil.ImageLoad(this, it.productCover, binding.ivCommodityImg)
            binding.tvCommodityName.text = it.description
            binding.skuvalue.text = "规格: " + it.description
            binding.tvPrice.text = it.price
            binding.tvCount.text = "x $quantity"
            // For example, quantity 2 sends {"productSkuId":…, "quantity":2}. If the map cannot be
            // converted, "" is sent.
            mViewModel.onConfirmOrderMethod(GsonUtil.mapToJsonStr(hashMapOf("productSkuId" to it.productSkuId, "quantity" to quantity)) ?: "")
        }
    }

    /** The address list may have changed (AddressActivity) while this screen was covered. */
    override fun onResume() {
        super.onResume()
        // This also runs when the screen first opens, so it is the first address load as well.
        mViewModel.onMyAddressMethod("")
    }

    override fun initClickListener() {
        super.initClickListener()
        // Coming back from AddressActivity triggers onResume, which reloads the address.
        binding.llAddress.setSingleClickListener {
            startActivity(AddressActivity::class.java)
        }
        binding.stvSubmitOrder.setSingleClickListener {
            // Without a product spec, the click does nothing.
            val sku = productSku ?: return@setSingleClickListener
            val map = hashMapOf<String, Any?>("productSkuId" to sku.productSkuId, "quantity" to quantity,
                "userAddressId" to (address?.id ?: ""), "remark" to binding.remark.text.toString().trim())
            // The indicator stays up through the order-add reply until the pay-type list or an
            // error closes it.
            showLoading()
            mViewModel.onOrderAddMethod(GsonUtil.mapToJsonStr(map) ?: "")
        }
    }

    /**
     * Shows the pay-type popup with the first type pre-checked. The caller only passes a non-empty
     * list.
     */
    private fun pwPayType(payList: MutableList<PayTypeBean>) {
        payList[0].isCheck = true
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .customHostLifecycle(lifecycle)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(PayViewPopup(this, payList, object : PayViewPopup.ConfirmClickListener {
                override fun onConfirm(payName: String) {
                    // payName is not sent; only the stored orderId is paid.
                    showLoading()
                    mViewModel.onPayOrderMethod(orderId)
                }
            }))
            .show()
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            errorMsg.observe(this@SubmitOrderActivity) {
                dismissLoading()
                showToast(it)
            }
            againLoginMsg.observe(this@SubmitOrderActivity) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            onMyAddressData.observe(this@SubmitOrderActivity) {
                // The default address is preferred, then the first one. An empty list gives null
                // and shows the empty-address prompt.
                address = it.data.firstOrNull { a -> a.isDefault } ?: it.data.firstOrNull()
                val a = address
                if (a == null) {
                    binding.group.gone()
                    binding.tvEmptyAddress.visible()
                } else {
                    binding.tvEmptyAddress.gone()
                    binding.group.visible()
                    binding.tvName.text = a.recipientName + "  " + a.recipientPhone
                    // The region parts and street are joined with no separator.
                    binding.tvAddress.text = a.stateName + a.cityName + a.districtName + a.address
                }
            }
            onConfirmOrderData.observe(this@SubmitOrderActivity) {
                binding.productPriceCount.text = it.data.productPrice
                binding.shippingFee.text = it.data.shippingFee
                binding.orderTotalAmount.text = it.data.orderTotalAmount
            }
            onOrderAddData.observe(this@SubmitOrderActivity) {
                orderId = it.data.orderId
                // Placing the order leads straight to the pay-type request. Loading stays on until
                // that reply.
                onPayAllListMethod()
            }
            onPayAllListData.observe(this@SubmitOrderActivity) {
                dismissLoading()
                if (it.data.isNotEmpty()) {
                    pwPayType(it.data)
                } else {
                    showToast("当前没有支付方式")
                }
            }
            onPayOrderData.observe(this@SubmitOrderActivity) {
                // Success closes the screen and does not return to any other page.
                dismissLoading()
                showToast("支付成功")
                finish()
            }
        }
    }
}
