/*
 * Shows one tab of the user's order list, fetching it page by page and offering actions on each
 * order. The host creates one instance per tab through getInstance. The index it receives is sent
 * as the "type" filter in every list request. Pull-to-refresh, load-more and RxBus events all lead
 * to getListData, and the view model's LiveData results flow back through the observers in
 * initRequestObserver into OrderListAdapter. Row buttons record the tapped order in orderID and
 * then open a popup or call the view model. Later callbacks, such as the payment-method choice,
 * read that same orderID, so it links an action to the request it produces.
 */
package com.cn.elbevik.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setOnFastChildClickListener
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.RefreshListBinding
import com.cn.elbevik.ui.mall.activity.OrderDetailActivity
import com.cn.elbevik.ui.mall.activity.WebViewActivity
import com.cn.elbevik.ui.mall.bean.PayTypeBean
import com.cn.elbevik.ui.mall.view.PayViewPopup
import com.cn.elbevik.ui.mall.view.SetLogisticsPopView
import com.cn.elbevik.ui.mine.activity.LogisticsActivity
import com.cn.elbevik.ui.mine.activity.OfGoodsActivity
import com.cn.elbevik.ui.mine.activity.OrderViewModel
import com.cn.elbevik.ui.mine.bean.OrderBean
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.HashMap

/**
 * The base class supplies binding, mViewModel, pageNo and pageSize, and it calls initView,
 * initClickListener and initRequestObserver. attachVMClass tells it which view model to create.
 */
class OrderListFragment :
    BaseVMFragment<OrderViewModel, RefreshListBinding>(R.layout.refresh_list) {

    /**
     * The index passed here becomes the "type" filter sent with every list request. It is also
     * compared with the payload of event ORDER_TAB.
     */
    companion object {
        fun getInstance(index: Int): OrderListFragment {
            return OrderListFragment().apply {
                this.index = index
            }
        }
    }

    /**
     * The adapter is created lazily on first access, and initView attaches it to the RecyclerView.
     */
    private val mAdapter: OrderListAdapter by lazy { OrderListAdapter() }

    /**
     * If the fragment is built without getInstance, this stays 0 and the fragment requests and
     * filters as tab 0.
     */
    var index = 0

    /**
     * This flag starts false and becomes true only after the first list response arrives. Until
     * then an ORDER_TAB event for this tab is ignored, so the first load is not duplicated by an
     * autoRefresh.
     */
    var isInit = false

    var mList: ArrayList<OrderBean> = arrayListOf()

    /**
     * This holds the order id of the last row whose child button was tapped. The cancel,
     * confirm-receipt, return-parcel and logistics actions read it, and so does the payment
     * popup's confirm. Tapping Pay on a second row before choosing a method therefore switches
     * payment to that second order.
     */
    var orderID = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        // mList is empty here, so the adapter starts empty and shows the order-empty layout until
        // the first response replaces the data.
        mAdapter.replaceData(mList)
        mAdapter.setEmptyView(R.layout.layout_order_empty)

        // Only views registered here trigger setOnFastChildClickListener. A new button in the item
        // layout must be added both here and in the when block of initClickListener.
        mAdapter.addChildClickViewIds(
            R.id.stvCancel,
            R.id.stvPay,
            R.id.stvConfirm,
            R.id.stvKeFu,
            R.id.btnLogistics,
            R.id.btnOfGoods,
            R.id.btnSetLogistics
        )

        initRefreshLayout()

        // The first page is requested directly in initView rather than in lazyLoad. That method is
        // empty, so loading starts as soon as the view is built.
        pageNo = 1
        getListData()


        // Every OrderListFragment subscribes to the same RxBusBean stream. An event matches only
        // when both id and sign equal the same CustKey constant.
        setRxBusSubscription(RxBus.getDefault().toObservable(RxBusBean::class.java)
            .compose(SchedulerTransformer())
            .subscribe {
                // REFRESH_ORDER reloads page 1 directly, without the pull-to-refresh animation, in every
                // tab that received it.
                if (it.id == CustKey.REFRESH_ORDER &&
                    it.sign == CustKey.REFRESH_ORDER
                ) {
                    pageNo = 1
                    getListData()
                } else if (it.id == CustKey.ORDER_TAB &&
                    it.sign == CustKey.ORDER_TAB
                ) {
                    // ORDER_TAB must carry an Int tab index in anyBean. Any other type makes
                    // this cast throw inside the subscriber.
                    val tab = it.anyBean as Int
                    if (tab == index && isInit) {
                        // autoRefresh runs _onRefresh below, which resets pageNo to 1 and reloads
                        // the list while showing the header animation.
                        binding.refreshLayout.autoRefresh()
                    }

                } else if (it.id == CustKey.CHECK_PAY_RESULT &&
                    it.sign == CustKey.CHECK_PAY_RESULT
                ) {
                    // CHECK_PAY_RESULT is not filtered by index, so every live order tab refreshes.
                    binding.refreshLayout.autoRefresh()
                }
            })

    }

    /**
     * A pull-down always restarts at page 1. Load-more increments pageNo before requesting, and
     * the error observers undo that increment when the request fails during load-more.
     */
    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(
            binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    getListData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                    pageNo++
                    getListData()
                }

            }
        )
    }

    /**
     * The request body is built from the current paging state and this tab's index. For example,
     * tab 2 loading its third page sends {"current":3,"size":pageSize,"type":2}. If GsonUtil
     * returns null, nothing is sent.
     */
    private fun getListData() {
        loge("请求订单接口=$index" + "当前页" + pageNo)
        val params = HashMap<String, Any>()
        params["current"] = pageNo
        params["size"] = pageSize
        params["type"] = index
        val mapToJsonStr = GsonUtil.mapToJsonStr(params)
        mapToJsonStr?.let {
            mViewModel.onOrderListMethod(it)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        // Tapping a row body opens the order detail. The adapter item's orderId is passed as the
        // "oid" extra.
        mAdapter.setOnFastClickListener { _, position ->
            activity?.let {
                val intent = Intent(it, OrderDetailActivity::class.java)
                intent.putExtra("oid", mAdapter.getItem(position).orderId)
                startActivity(intent)
            }
        }

        // orderID is assigned before the when block, so every branch and every popup callback
        // started from it uses the tapped row's id.
        mAdapter.setOnFastChildClickListener { view, position ->
            val mData = mAdapter.data[position]
            orderID = mData.orderId
            when (view.id) {
                // Tapping cancel asks for confirmation first. The confirm lambda calls
                // onOrderCancelMethod, and the onOrderCancelData observer then shows a toast and
                // reloads page 1. The cancel lambda does nothing.
                R.id.stvCancel -> {
                    //取消订单
                    XPopup.Builder(requireActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(
                            ConfirmCancelPopView(requireActivity(),
                                "提示",
                                "确定要取消该订单吗?",
                                { mViewModel.onOrderCancelMethod(orderID) },
                                { })
                        ).show()

                }

                // Pay only fetches the available payment methods. The onPayAllListData observer
                // opens pwPayType, and the chosen method is then sent together with the orderID
                // stored above.
                R.id.stvPay -> {
                    //支付
                    mViewModel.onPayAllListMethod()
                }

                // Confirm-receipt uses the same confirmation popup as cancel. Success comes back
                // through onOrderConfirmReceiptData.
                R.id.stvConfirm -> {
                    //确认收货
                    XPopup.Builder(requireActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(
                            ConfirmCancelPopView(requireActivity(),
                                "提示",
                                "请您检查商品无误后再点击确认收货！确认收货后平台不支持退货退款哦?",
                                { mViewModel.onOrderConfirmReceiptMethod(orderID) },
                                { })
                        ).show()

                }

                // The return parcel's number and company go out with the order id, as on the
                // order detail.
                R.id.btnSetLogistics -> {
                    XPopup.Builder(requireActivity())
                        .asCustom(SetLogisticsPopView(requireActivity(), object : SetLogisticsPopView.ConfirmClickListener {
                            override fun onConfirm(logisticsNumber: String?, logisticsCompany: String?) {
                                mViewModel.onSubmitReturnExpressMethod(orderID, logisticsNumber!!, logisticsCompany!!)
                            }
                        })).show()
                }

                // This passes the adapter item's orderId, which equals the orderID just assigned
                // for this position.
                R.id.btnOfGoods -> {
                    activity?.let {
                        val intent = Intent(it, OfGoodsActivity::class.java)
                        intent.putExtra("oid", mAdapter.getItem(position).orderId)
                        startActivity(intent)
                    }
                }

                // The logistics page gets the same "oid" extra.
                R.id.btnLogistics -> {
                    startActivity(Intent(requireActivity(), LogisticsActivity::class.java).putExtra("oid", orderID))
                }

                // The customer-service button only shows a not-yet-available toast.
                R.id.stvKeFu -> {
                    showToast("暂未开放，敬请期待")
                }
            }
        }
    }

    /**
     * These observers receive every result of the view-model calls made above. Each successful
     * order action ends in autoRefresh, so the list reloads from page 1 after it.
     */
    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            // Every response path, errors included, finishes the refresh or load-more indicator;
            // a failed load-more asks for the same page again next time.
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            showToast(it)
        }
        // This handles an expired login the same way as errorMsg for paging, then opens the login
        // page through LoginHelper.
        mViewModel.againLoginMsg.observe(this) {
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }

        // On page 1 the adapter data is replaced, even when records is null or empty, and the
        // empty view is set again. On later pages, non-empty records are appended and an empty
        // page leaves the list unchanged. For example, page 1 with 10 records followed by page 2
        // with 0 records still shows 10 rows.
        mViewModel.onOrderListData.observe(this) {
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)

            if (pageNo == 1) {
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.replaceData(it.data.records)
                } else {
                    mAdapter.replaceData(it.data.records)

                    mAdapter.setEmptyView(R.layout.layout_order_empty)
                }
            } else {
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.addData(it.data.records)
                }
            }
            // This is set after any list response, including an empty one, which enables ORDER_TAB
            // refreshes for this tab.
            isInit = true
        }

        // Cancelling removes or moves the order, so the list reloads from page 1 through
        // autoRefresh.
        mViewModel.onOrderCancelData.observe(this) {
            showToast("订单已取消")
            binding.refreshLayout.autoRefresh()
        }

        // A successful payment result reloads the list so the order's new status is shown.
        mViewModel.onPayOrderData.observe(this) {
            showToast("支付成功")
            binding.refreshLayout.autoRefresh()
        }

        mViewModel.onOrderConfirmReceiptData.observe(this) {
            showToast("确认收货成功")
            binding.refreshLayout.autoRefresh()

        }

        // After the return parcel is submitted, the list reloads so the row can reflect the new
        // return status.
        mViewModel.onSubmitReturnExpressData.observe(this) {
            showToast("提交成功,等待确认")
            binding.refreshLayout.autoRefresh()
        }

        mViewModel.onPayAllListData.observe(this) {
            // The popup is opened only when at least one method exists. This matters because
            // pwPayType reads payList[0].
            if (it.data.isNotEmpty()) {
                pwPayType(it.data.toMutableList())
            } else {
                showToast("当前没有支付方式")
            }
        }

        // The payment page opens in WebViewActivity with the URL, "showBar" set to true and "pay"
        // set to 1.
        mViewModel.onGetPaymentUrlData.observe(this) {
            activity?.let { host ->
                val intent = Intent(host, WebViewActivity::class.java)
                intent.putExtra("url", it.data.payUrl)
                intent.putExtra("showBar", true)
                intent.putExtra("pay", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * The first method is pre-checked so the popup opens with a selection. The caller guarantees
     * the list is non-empty. Touching outside does not dismiss the popup. On confirm, {"orderId":
     * orderID, "type": payName} is sent to onGetPaymentUrlMethod, and its result arrives in the
     * onGetPaymentUrlData observer.
     */
    fun pwPayType(payList: MutableList<PayTypeBean>) {
        payList[0].isCheck = true

        XPopup.Builder(requireActivity())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .customHostLifecycle(lifecycle)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(
                PayViewPopup(requireActivity(),
                    payList,
                    object : PayViewPopup.ConfirmClickListener {
                        override fun onConfirm(payName: String) {
                            loge("当前选择的是==$payName")
                            val params = HashMap<String, Any>()
                            params["orderId"] = orderID
                            params["type"] = payName
                            val mapToJsonStr = GsonUtil.mapToJsonStr(params)
                            mapToJsonStr?.let {
                                mViewModel.onGetPaymentUrlMethod(mapToJsonStr)
                            }
                        }
                    })
            ).show()
    }

    /**
     * The base class uses this to create mViewModel as an OrderViewModel.
     */
    override fun attachVMClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    /**
     * This is left empty because initView already requests the first page.
     */
    override fun lazyLoad() {
    }

    /**
     * The adapter is an inner class, so it can reach the fragment's members. Its click listeners
     * are attached in initClickListener, and its data is set only by the onOrderListData observer.
     */
    inner class OrderListAdapter : BaseQuickAdapter<OrderBean,
            BaseViewHolder>(R.layout.layout_order_item) {
        override fun convert(holder: BaseViewHolder, item: OrderBean) {
            // Holders are recycled, so every visibility below is set explicitly for each row and
            // no state from a previous order carries over.
            holder.setText(
                R.id.orderNo,
                "订单编号: ${item.orderNo}"
            )

            // Each status sets the status label, the amount caption and which buttons show.
            // setGone(id, true) hides the view. Only status 0 shows Pay, only 0 and 1 show Cancel,
            // only 2 shows Confirm and may show Logistics, and only 3 shows the goods button.
            // Status 8 and any unknown value fall through to the generic label.
            holder.setGone(R.id.btnLogistics, true)
            when (item.status) {
                0 -> {
                    holder.setText(R.id.status, "待支付")
                        .setText(R.id.tvState, "  需付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, false)
                        .setGone(R.id.stvPay, false)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, true)
                        .setGone(R.id.btnOfGoods, true)
                }

                1 -> {
                    holder.setText(R.id.status, "待发货")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, false)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, true)
                        .setGone(R.id.btnOfGoods, true)
                }

                2 -> {
                    holder.setText(R.id.status, "已发货")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, false)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                    // btnLogistics was hidden for every row before the when block. It is shown
                    // only in this status-2 branch, and only when the number or the company is
                    // non-empty. For example, logisticsNo "" with logisticsName set still shows
                    // it.
                    if (TextUtils.isEmpty(item.logisticsNo) &&
                        TextUtils.isEmpty(item.logisticsName)
                    ) {
                        holder.setGone(R.id.btnLogistics, true)
                    } else {
                        holder.setGone(R.id.btnLogistics, false)
                    }
                }

                3 -> {
                    holder.setText(R.id.status, "已收货")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, false)
                }

                4 -> {
                    holder.setText(R.id.status, "已取消")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                5 -> {
                    holder.setText(R.id.status, "申请退货中")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                6 -> {
                    holder.setText(R.id.status, "退货中")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                7 -> {
                    holder.setText(R.id.status, "退货完成")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                9 -> {
                    holder.setText(R.id.status, "换货中")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                10 -> {
                    holder.setText(R.id.status, "换货完成")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }

                else -> {
                    holder.setText(R.id.status, "退换货")
                        .setText(R.id.tvState, "  共付款: ")
                        .setGone(R.id.llBtn, false)
                        .setGone(R.id.stvCancel, true)
                        .setGone(R.id.stvPay, true)
                        .setGone(R.id.stvConfirm, true)
                        .setGone(R.id.stvKeFu, false)
                        .setGone(R.id.btnOfGoods, true)
                }
            }
            // As on the order detail, a return or exchange waiting for the parcel ("1") shows the
            // return parcel button.
            holder.setGone(R.id.btnSetLogistics, !((item.status == 6 || item.status == 9) && item.returnExchangeLogisticsStatus == "1"))

            // GlideUtil loads the product cover into ivOrderImg, using the item view's context.
            GlideUtil.ImageLoad(
                holder.itemView.context,
                item.productCover,
                holder.getView(R.id.ivOrderImg)
            )

            // The product count is bound twice. A count of 3 shows "x3" in tvOrderCount and "3" in
            // tvCount. Price, shipping fee and order amount are shown exactly as the strings
            // stored on OrderBean.
            holder.setText(
                R.id.orderProductName,
                item.orderProductName
            ).setText(
                R.id.productSkuSpec,
                "规格: ${item.productSkuSpec}"
            ).setText(
                R.id.tvPrice,
                item.productPrice
            ).setText(
                R.id.tvOrderCount,
                "x${item.productCount}"
            ).setText(
                R.id.tvCount,
                item.productCount.toString()
            ).setText(
                R.id.tvYunFei,
                item.shippingFee
            ).setText(
                R.id.tvPriceAll,
                item.orderAmount
            )
        }

    }
}
