/*
 * Shows the signed-in user's card bag as a paged, pull-to-refresh list. Each resume, refresh or
 * load-more builds a JSON body from the page number and page size and hands it to the view model.
 * The view model's observers then replace or extend the adapter's data, or undo the page step on
 * failure. The adapter fills each card's figures and shows a red "认 证" button only for cards whose
 * button value is "0"; tapping it opens real-name verification.
 */
package com.cn.elbevik.ui.mall.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.setOnFastChildClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.RefreshListBinding
import com.cn.elbevik.ui.mall.activity.MyConsumptionViewModel
import com.cn.elbevik.ui.mall.bean.CardDataBean
import com.cn.elbevik.ui.mine.activity.RealNameAuthActivity
import com.cn.elbevik.view.NotDataView
import com.flyco.roundview.RoundTextView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 功能介绍：商城-我的卡包
 */
class CardBagListMyFragment :
    BaseVMFragment<MyConsumptionViewModel, RefreshListBinding>(R.layout.refresh_list) {

    companion object {
        fun getInstance(): CardBagListMyFragment {
            return CardBagListMyFragment()
        }
    }
    /**
     * Built in initView and shown as the adapter's empty view when the first page has no records;
     * the `!!` there relies on initView having run before any data arrives.
     */
    private var notDataView: View?= null

    private val mAdapter: ListAdapter by lazy{ ListAdapter() }
    /**
     * Given to the adapter through setNewInstance, so the adapter starts on this list.
     */
    var mList = ArrayList<CardDataBean>()

    override fun attachVMClass(): Class<MyConsumptionViewModel> = MyConsumptionViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        notDataView = NotDataView.notDataView(requireActivity(),binding.rvList,binding.refreshLayout,"暂无数据")
        // Registering the id lets taps on the button reach the child click listener set up in
        // initClickListener.
        mAdapter.addChildClickViewIds(R.id.act)

        initRefreshLayout()
    }

    override fun lazyLoad() {

    }

    /**
     * The first page is reloaded every time the fragment resumes, for example after returning from
     * RealNameAuthActivity, so a card verified there shows its new state; lazyLoad loads nothing.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        getListData()
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    getListData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {//加载更多
                    // The page number moves forward before the request is sent; the failure
                    // observers step it back so the same page is asked for again.
                    pageNo++
                    getListData()
                }
            })
    }

    /**
     * 获取数据
     */
    private fun getListData() {
        // The body carries current (1-based page) and size; if mapToJsonStr returns null, no
        // request is sent and the refresh indicator keeps running.
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize
        GsonUtil.mapToJsonStr(map)?.let {
            mViewModel.onMyCardBagListMethod(it)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        mAdapter.setOnFastChildClickListener { view, i ->
            val bean = mAdapter.getItem(i)
            when(view.id){
                R.id.act ->{//实名
                    // Only "0" opens verification, the same value for which the adapter makes this
                    // button visible.
                    if(bean.button!=null&&bean.button == "0"){
                       startActivity(RealNameAuthActivity().javaClass)
                    }
                }
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        //接口请求失败通知
        mViewModel.apply {
            errorMsg.observe(this@CardBagListMyFragment){
                dismissLoading()
                // The refresh indicator is stopped on failure too, so a failed request does not
                // leave it spinning; a failed load-more stops its footer and asks for the same page
                // again next time.
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }
            // Session-expiry replies get the same indicator and page cleanup as errors, then the
            // login page is opened.
            againLoginMsg.observe(this@CardBagListMyFragment){
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            //我的卡包
            onMyCardBagListData.observe(this@CardBagListMyFragment){
                RefreshHelper.finishRefresh(binding.refreshLayout,pageNo)
                // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages
                // are appended only when non-empty, so an empty last page leaves the list as it
                // was.
                if(pageNo==1){
                    if(it.data.records!=null&&it.data.records.isNotEmpty()){
                        mAdapter.replaceData(it.data.records)
                    }else{
                        // Null records become an empty list, which clears old rows before the
                        // empty view is set.
                        mAdapter.replaceData(it.data.records ?: emptyList())
                        mAdapter.setEmptyView(notDataView!!)
                    }
                }else{
                    if(it.data.records!=null&&it.data.records.isNotEmpty()){
                        mAdapter.addData(it.data.records)
                    }
                }
            }
        }
    }

    /**
     * 列表适配器
     */
    inner class ListAdapter : BaseQuickAdapter<CardDataBean, BaseViewHolder>(R.layout.my_card_list_item) {
        override fun convert(helper: BaseViewHolder, item: CardDataBean) {
            helper.setText(R.id.name,item.name)
                .setText(R.id.outputValue,item.outputValue)//标准价值
                .setText(R.id.outputValueAlready,item.outputValueAlready)//已消费标准价值
                .setText(R.id.outputPeriod,item.outputPeriod.toString())//应打卡天数
                .setText(R.id.outputPeriodMo,(item.outputPeriod - item.outputPeriodLeft).toString())//已打卡天数
                .setText(R.id.forgetClockPeriodMax,item.forgetClockPeriodMax.toString())//最大 补卡天数
                .setText(R.id.makeUpClockNum,item.makeUpClockNum.toString())//已补卡天数
                .setText(R.id.firstJhValue,item.firstJhValue)//免费激活零售额
                .setText(R.id.contributionValue,item.contributionValue)//贡献值

            val tv : RoundTextView = helper.getView(R.id.act)
            // Visibility is set in every branch because holders are recycled; a row that once
            // showed the button would otherwise keep it. setGone(false) shows the view,
            // setGone(true) hides it.
            if(!TextUtils.isEmpty(item.button)){
                if(item.button=="0"){
                    helper.setGone(R.id.act,false)
                    tv.text = "认 证"
                    tv.delegate.setBackgroundColor(this@CardBagListMyFragment.getCompatColor(R.color.color_red))
                }else{
                    helper.setGone(R.id.act,true)
                }
            }else{
                helper.setGone(R.id.act,true)
            }

        }
    }
}
