/*
 * Shows a list of consumption vouchers with three summary totals, and supports pull-to-refresh and
 * paged load-more. initView sets up the list and refresh layout, then requests the totals and page
 * 1. Each refresh or load-more changes pageNo and calls getListData, which posts a JSON query
 * through the view model. The observers in initRequestObserver receive the results: they fill the
 * header, replace or append list rows, and undo the page step when a load-more fails.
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

class MyAssetsCouponsFragment :
    BaseVMFragment<MyAssetsViewModel, FragmentMyAssetsListBinding>(R.layout.fragment_my_assets_list) {

    companion object {
        fun getInstance(): MyAssetsCouponsFragment {
            return MyAssetsCouponsFragment()
        }
    }

    /**
     * The adapter is created on first use, in initView, and is the one instance that every later
     * replaceData and addData call acts on.
     */
    private val mAdapter by lazy { ListAdapter() }
    private var notDataView: View ?= null

    /**
     * This list is handed to the adapter through setNewInstance, so it is the adapter's starting
     * data set.
     */
    var mList = ArrayList<MyAssetListBean>()

    override fun attachVMClass(): Class<MyAssetsViewModel> {
        return MyAssetsViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.tvAllText.setText("全部消费券")
        binding.tvAvailableText.setText("可用消费券")
        binding.tvToBeText.setText("待释放消费券")

        //列表初始化
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        //数据初始化
        mAdapter.setNewInstance(mList)
        // The empty-state view is built once here, and the page observer attaches it later through
        // a non-null assertion, so it must be set before page data arrives.
        notDataView = NotDataView.notDataView(  //状态View
            requireActivity(),
            binding.rvList,
            binding.refreshLayout,
            "暂无数据"
        )

        //点击监听
        mAdapter.addChildClickViewIds(R.id.act)

        //初始化刷新控件
        initRefreshLayout()

        //请求接口
        mViewModel.onConsumerVoucherTopMethod()

        // The first load always asks for page 1, which makes the page observer replace the rows
        // rather than append them.
        pageNo = 1
        getListData()
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()

            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is advanced before the request; if the request fails, the error observers
                // step it back.
                pageNo++
                getListData()

            }
        })
    }

    /**
     * 请求列表数据
     */
    private fun getListData() {

        // The query holds the current page, the page size and a fixed mainType of 1.
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize
        map["mainType"] = 1
        val params = GsonUtil.mapToJsonStr(map)
        // If the map cannot be turned into JSON, no request is sent.
        params?.let { mViewModel.onConsumerVoucherPageMethod(it) }
    }


    override fun initRequestObserver() {
        super.initRequestObserver()
        //接口请求错误信息
        mViewModel.errorMsg.observe(this) {
            //隐藏loading
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            // isLoading is read before finishLoadMore, which would end the load state. A failed
            // load of page 3 drops pageNo back to 2, so the next load-more asks for page 3 again.
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast(it)
        }
        //登录失效
        mViewModel.againLoginMsg.observe(this) {
            //隐藏loading
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast("登录已失效,请重新登录！")
            //走重新登录
            LoginHelper.startLoginPage()
        }
        mViewModel.onConsumerVoucherTopData.observe(this){
            // The header shows the total, available and pending voucher figures from the summary
            // response.
            binding.tvAll.setText(it.data.totalConsumerVoucher)
            binding.tvAvailable.setText(it.data.consumerVoucher)
            binding.tvToBe.setText(it.data.pendingConsumerVoucher)
        }
        mViewModel.onConsumerVoucherPageData.observe(this){
            // The refresh and load animations are closed with the current page number before the
            // rows are updated.
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            //下拉请求成功的数据
            if (pageNo == 1) {
                // On page 1 the rows are always replaced, which clears stale rows. An empty or
                // null result also shows the empty-state view.
                if (it.data.records.isNullOrEmpty()) {
                    mAdapter.replaceData(it.data.records)
                    mAdapter.setEmptyView(notDataView!!)
                } else {
                    mAdapter.replaceData(it.data.records)
                }
            } else { //上拉请求成功的数据
                // On later pages, an empty result adds nothing, so the rows already loaded stay as
                // they are.
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.addData(it.data.records)
                }
            }
        }
    }

    /**
     * list适配器
     */
    inner class ListAdapter :
        BaseQuickAdapter<MyAssetListBean, BaseViewHolder>(
            R.layout.my_integral_list_item,
            null
        ) {
        /**
         * Each row shows the item's subType, value, createTime and status as plain text.
         */
        override fun convert(holder: BaseViewHolder, item: MyAssetListBean) {
            //初始化列表Item数据
            holder.setText(R.id.subType, item.subType)
                .setText(R.id.value, item.value)
                .setText(R.id.createTime, item.createTime)
                .setText(R.id.status,item.status)
        }
    }

    /**
     * This is left empty, so all loading starts from initView.
     */
    override fun lazyLoad() {
    }


}
