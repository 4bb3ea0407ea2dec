/*
 * Shows a paged list of card-bag entries and lets the user act on each through one button whose
 * role comes from the entry's button code. Resuming, pull-to-refresh and a successful exchange all
 * reload from page 1, while load-more raises pageNo; each load sends the page and pageSize as JSON
 * to MyConsumptionViewModel. The shared pageNo ties requests to answers: the list observer
 * replaces rows on page 1 and appends otherwise, and the failure observers step pageNo back after
 * a failed load-more. Code "2" runs a confirm dialog, then a payment-password popup, then the
 * exchange request.
 */
package com.cn.elbevik.ui.mall.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.setOnFastChildClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.RefreshListBinding
import com.cn.elbevik.ext.showCustomPopup
import com.cn.elbevik.ui.mall.activity.MyCardGoodsActivity
import com.cn.elbevik.ui.mall.activity.MyConsumptionViewModel
import com.cn.elbevik.ui.mall.bean.CardDataBean
import com.cn.elbevik.ui.mall.view.PayPwdPopView
import com.cn.elbevik.ui.mine.activity.RealNameAuthActivity
import com.cn.elbevik.view.ConfirmCancelPopView
import com.cn.elbevik.view.NotDataView
import com.flyco.roundview.RoundTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList
import java.util.HashMap

class CardBagListFragment :
    BaseVMFragment<MyConsumptionViewModel, RefreshListBinding>(R.layout.refresh_list) {
    companion object {
        /**
         * Returns a new instance on every call and passes no arguments; the list loads itself in
         * onResume.
         */
        fun getInstance(): CardBagListFragment {
            return CardBagListFragment();
        }
    }

    /**
     * Built in initView and attached only when page 1 comes back empty; the list observer
     * dereferences it with !!, so initView must run before any list result is delivered.
     */
    private var notDataView: View? = null

    private val mAdapter: ListAdapter by lazy {
        ListAdapter()
    }
    /**
     * Backing list handed to the adapter in initView; later changes go through the adapter's
     * replaceData and addData.
     */
    var mList = ArrayList<CardDataBean>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        notDataView = NotDataView.notDataView(requireActivity(), binding.rvList, binding.refreshLayout, "暂无数据")
        // Registers the action button so taps on it reach the child-click listener set in
        // initClickListener; without this that listener is never called.
        mAdapter.addChildClickViewIds(R.id.act)
        initRefreshLayout()
    }


    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, so returning from real-name auth or the held-goods
        // screen shows fresh button states.
        pageNo = 1
        getListData()
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()

            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; if it fails, the error observers step
                // it back so the same page is asked for next time.
                pageNo++
                getListData()
            }
        })
    }

    private fun getListData() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["current"] = pageNo
        paramsMap["size"] = pageSize
        // The body carries current and size; if mapToJsonStr yields null, no request is sent.
        GsonUtil.mapToJsonStr(paramsMap)?.let { mViewModel.onCardBagListMethod(it) }
    }

    override fun initClickListener() {
        super.initClickListener()
        mAdapter.setOnFastChildClickListener { view, position ->
            val mItemBean = mAdapter.getItem(position)
            if (view.id == R.id.act) {
                if (!TextUtils.isEmpty(mItemBean.button)) {
                    // Same codes as in ListAdapter.convert: 0 opens real-name auth, 1 opens this
                    // card bag's held goods, 2 starts the exchange; any other value does nothing,
                    // matching the hidden button.
                    if (mItemBean.button == "0") {
                        //跳转实名认证
                        startActivity(RealNameAuthActivity().javaClass)
                    } else if (mItemBean.button == "1") {
                        //查看持有商品
                        val bundle = Bundle()
                        bundle.putString("careBagId", mAdapter.getItem(position).id)
                        startActivity(MyCardGoodsActivity().javaClass, bundle)
                    } else if (mItemBean.button == "2") {
                        // 是否确认消费券兑换？
                        showCustomPopup(this,
                            ConfirmCancelPopView(
                                requireActivity(),
                                "提示",
                                "确认用${mItemBean.consumerVoucher}消费券兑换吗?",
                                {
                                    // Runs only when the dialog is confirmed, since the cancel
                                    // action is empty; the password popup is bound to this
                                    // fragment's lifecycle and cannot be dismissed by tapping
                                    // outside.
                                    XPopup.Builder(requireActivity())
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .customHostLifecycle(lifecycle)
                                        .autoOpenSoftInput(true)//如果是含有拉起软键盘的弹窗
                                        .moveUpToKeyboard(true)
                                        .dismissOnTouchOutside(false)
                                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                                        .asCustom(PayPwdPopView(requireActivity(),
                                            object : PayPwdPopView.SubmitClickListener {
                                                // Each submitted password sends one exchange request
                                                // for a single unit (num = 1) of this card bag; the
                                                // answer arrives in onCardBagConvertData or
                                                // errorMsg.
                                                override fun onAdopt(pwdStr: String) {
                                                    val paramsMap = HashMap<String, Any>()
                                                    paramsMap["cardBagId"] = mItemBean.id
                                                    paramsMap["num"] = 1
                                                    paramsMap["payPassword"] = pwdStr
                                                    GsonUtil.mapToJsonStr(paramsMap)
                                                        ?.let { json ->
                                                            mViewModel.onCardBagConvertMethod(
                                                                json
                                                            )
                                                        }
                                                }
                                            })).show()
                                },
                                {})
                        )
                    }
                }

            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        // Failure paths also stop the refresh animation, or the spinner would keep running; a
        // failed load-more stops its footer and asks for the same page again next time.
        mViewModel.errorMsg.observe(this) {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast(it)
        }
        // An expired session gets the same refresh and page cleanup as an error, and then the
        // login page is opened.
        mViewModel.againLoginMsg.observe(this) {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        mViewModel.onCardBagListData.observe(this) { result ->
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            // Page 1 replaces all rows and shows the empty view when there are none; later pages
            // append, and an empty later page leaves the rows unchanged.
            if (pageNo == 1) {
                if (result.data.records.isNullOrEmpty()) {
                    // The ?: supplies an empty list only when records is null, so the old rows are
                    // cleared before the empty view is set.
                    mAdapter.replaceData(result.data.records ?: emptyList())
                    mAdapter.setEmptyView(notDataView!!)
                } else {
                    mAdapter.replaceData(result.data.records)
                }
            } else {
                if (!result.data.records.isNullOrEmpty()) {
                    mAdapter.addData(result.data.records)
                }
            }

        }
        mViewModel.onCardBagConvertData.observe(this) { result ->
            showToast("兑换成功")
            // Restarts the pull-refresh so the exchanged entry's counts and button reflect the new
            // state.
            binding.refreshLayout.autoRefresh()

            //发送刷新
            RxBus.getDefault().post(RxBusBean(112233, 112233))
        }
    }

    /**
     * Left empty: loading is driven from onResume.
     */
    override fun lazyLoad() {

    }

    override fun attachVMClass() = MyConsumptionViewModel::class.java

    /**
     * Declared inner so convert can call the fragment's getCompatColor.
     */
    inner class ListAdapter :
        BaseQuickAdapter<CardDataBean, BaseViewHolder>(R.layout.exchange_card_list_item) {
        override fun convert(helper: BaseViewHolder, item: CardDataBean) {
            helper.setText(R.id.name, item.name)
                .setText(R.id.maxHold, "(" + item.maxHold + " / " + (item.maxHold - item.hold) + ")")
                .setText(R.id.consumerVoucher, item.consumerVoucher)
                .setText(R.id.contributionValue, item.contributionValue)
                .setText(R.id.outputPeriod, "${item.outputPeriod}")
                .setText(R.id.outputValue, item.outputValue)

            val tvCardExchange = helper.getView<RoundTextView>(R.id.act)
            // Every branch sets the button's visibility because rows are recycled; setGone(...,
            // false) shows it for codes 0 (red), 1 and 2 (main colour), and empty or unknown codes
            // hide it.
            if (!TextUtils.isEmpty(item.button)) {
                if (item.button == "0") {
                    helper.setGone(R.id.act, false)
                    tvCardExchange.text = "认 证"
                    tvCardExchange.delegate!!.backgroundColor = getCompatColor(R.color.color_red)
                } else if (item.button == "1") {
                    helper.setGone(R.id.act, false)
                    tvCardExchange.text = "激 活"
                    tvCardExchange.delegate!!.backgroundColor = getCompatColor(R.color.main_color)
                } else if (item.button == "2") {
                    helper.setGone(R.id.act, false)
                    tvCardExchange.text = "兑 换"
                    tvCardExchange.delegate!!.backgroundColor = getCompatColor(R.color.main_color)

                } else {
                    helper.setGone(R.id.act, true)
                }
            } else {
                helper.setGone(R.id.act, true)
            }
        }
    }
}
