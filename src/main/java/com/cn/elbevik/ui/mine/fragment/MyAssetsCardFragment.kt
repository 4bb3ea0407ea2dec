/*
 * Shows the consumer-card tab of the assets screen: three header totals above a paged list of card
 * records. initView sets up the RecyclerView and the pull-to-refresh and load-more handlers, then
 * asks the view model for the header totals and for page 1. Every list request goes through
 * getListData, which turns pageNo, pageSize and mainType 2 into JSON. Results arrive through
 * LiveData observers registered in initRequestObserver. pageNo is changed by the refresh handlers
 * and by the error observers, and the list observer reads it to choose between replacing and
 * appending.
 */
package com.cn.elbevik.ui.mine.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentMyAssetsListBinding
import com.cn.elbevik.ui.mine.activity.MyAssetsViewModel
import com.cn.elbevik.ui.mine.bean.MyAssetListBean
import com.cn.elbevik.view.NotDataView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 我的资产 - 消费卡
 */
class MyAssetsCardFragment :
    BaseVMFragment<MyAssetsViewModel, FragmentMyAssetsListBinding>(R.layout.fragment_my_assets_list) {
    companion object {
        fun getInstance(): MyAssetsCardFragment {
            return MyAssetsCardFragment();
        }
    }

    var mList: ArrayList<MyAssetListBean> = ArrayList<MyAssetListBean>();
    private var notDataView: View? = null
    private val mAdapter by lazy { ListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvAllText.setText("全部消费卡")
        binding.tvAvailableText.setText("可用消费卡")
        binding.tvToBeText.setText("待入账消费卡")
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        // The adapter starts with mList, which is empty, so no rows show until the first page
        // arrives.
        mAdapter.setNewInstance(mList)
        // Built once here and attached as the empty view only when a page-1 response has no
        // records.
        notDataView = NotDataView.notDataView(requireActivity(),binding.rvList,binding.refreshLayout, "暂无数据")
        mAdapter.addChildClickViewIds(R.id.act)
        initRefreshLayout()
        mViewModel.onConsumerCardTopMethod()
        // Reset before the first fetch so the list observer treats the response as page 1 and
        // replaces the content rather than appending to it.
        pageNo = 1
        getListData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request is sent, for example from 2 to 3; the
                // error observers take it back down if that load fails.
                pageNo = pageNo + 1
                getListData()
            }
        })
    }

    /**
     * 消费卡列表
     */
    private fun getListData() {
        val mMap = HashMap<String, Any>()
        mMap["current"] = pageNo
        mMap["size"] = pageSize
        //2 消费卡
        mMap["mainType"] = 2
        val mParam = GsonUtil.mapToJsonStr(mMap)
        // When serialization gives null, no request is sent and no observer fires for this call.
        if (mParam != null) {
            mViewModel.onConsumerVoucherPageMethod(mParam)
        }
    }


    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.let {
            //异常
            it.errorMsg.observe(this) { msg ->
                dismissLoading()
                // Errors must stop the refresh animation too, or it keeps spinning; a failed
                // load-more stops its footer and asks for the same page again next time.
                binding.refreshLayout.finishRefresh()
                // isLoading is checked before finishLoadMore on a later line, because that call
                // ends the loading state this test reads. A failed load of page 3 sets pageNo back
                // to 2.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast(msg)
            }
            //重新登录
            it.againLoginMsg.observe(this) { msg ->
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                // This applies the same rollback as the error path before the login page opens, so
                // an interrupted load-more does not skip a page.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            //顶部数据
            it.onConsumerCardTopData.observe(this) { rps ->
                binding.tvAll.setText(rps.data.totalConsumerCard)
                binding.tvAvailable.setText(rps.data.consumerCard)
                binding.tvToBe.setText(rps.data.pendingConsumerCard)
            }
            //列表数据显示
            it.onConsumerVoucherPageData.observe(this) { rps ->
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                // Page 1 replaces everything shown; later pages append, and an empty later page
                // adds nothing.
                if (pageNo==1){
                    if (!rps.data.records.isNullOrEmpty()){
                        mAdapter.replaceData(rps.data.records)
                    }else {
                        // Replacing the data here clears rows left from an earlier refresh before
                        // the empty view is shown.
                        mAdapter.replaceData(rps.data.records)
                        mAdapter.setEmptyView(notDataView!!)
                    }
                } else {
                    if (!rps.data.records.isNullOrEmpty()){
                        mAdapter.addData(rps.data.records)
                    }
                }
            }
        }
    }

    /**
     * Left empty; all loading starts in initView instead.
     */
    override fun lazyLoad() {

    }
    override fun attachVMClass(): Class<MyAssetsViewModel> {
        return MyAssetsViewModel::class.java
    }

    /**
     * Binds each record's subType, value, createTime and status as text into one row of the list.
     */
    inner class ListAdapter :
        BaseQuickAdapter<MyAssetListBean, BaseViewHolder>(R.layout.my_integral_list_item) {
        override fun convert(holder: BaseViewHolder, item: MyAssetListBean) {
            holder.setText(R.id.subType, item.subType)
                .setText(R.id.value, item.value)
                .setText(R.id.createTime, item.createTime)
                .setText(R.id.status, item.status)
        }
    }

}
