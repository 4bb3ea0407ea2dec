/*
 * Fills the home tab from HomeViewModel LiveData. lazyLoad and pull-to-refresh call loadPage,
 * which asks for both banners, the categories and the goods page at pageNo. Load-more only raises
 * pageNo and asks for goods. Each observer fills its own view: the goods observer replaces the
 * list on page 1 and appends on later pages. The error and expired-login observers stop both
 * footers and step pageNo back after a failed load-more, so the same page is asked for again.
 */
package com.cn.elbevik.ui.home.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.addStrikethroughLine
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentPageBinding
import com.cn.elbevik.ui.home.HomeViewModel
import com.cn.elbevik.ui.home.activity.GoodsListActivity
import com.cn.elbevik.ui.home.adapter.BannerAdapter
import com.cn.elbevik.ui.home.bean.CategoryDataBean
import com.cn.elbevik.ui.mall.activity.GoodsDetailActivity
import com.cn.elbevik.ui.mall.bean.GoodsBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The home page tab: two banners (positions 1 and 2), the categories (a tap opens that category's
 * goods) and the goods, page by page.
 */
class HomeFragment : BaseVMFragment<HomeViewModel, FragmentPageBinding>(R.layout.fragment_page) {

    /**
     * Kept as fields so the click listeners and observers work on the same adapter instances.
     */
    private val typeAdapter = TypeAdapter()
    private val goodsAdapter = GoodsAdapter()

    override fun attachVMClass() = HomeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Ties each banner to this fragment's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner2.addBannerLifecycleObserver(this)
        // Categories are laid out four per row.
        binding.rvType.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvType.adapter = typeAdapter
        // Goods use two vertical staggered columns, so cards may differ in height.
        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.adapter = goodsAdapter
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the goods observer replace the list instead of appending to
                // it.
                pageNo = 1
                loadPage()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks only for the next goods page. Banners and categories are not
                // reloaded.
                pageNo++
                getListData()
            }
        })
    }

    override fun lazyLoad() {
        loadPage()
    }

    private fun loadPage() {
        mViewModel.onBannerPage1Method("1")
        mViewModel.onBannerPage2Method("2")
        mViewModel.onCategoryPageMethod()
        getListData()
    }

    /**
     * Asks for the goods page at the current pageNo.
     */
    private fun getListData() {
        // For example, pageNo 2 with a page size of 10 becomes {"current":2,"size":10}.
        val params = HashMap<String, Any>()
        params["current"] = pageNo
        params["size"] = pageSize
        // When the map cannot be turned into JSON, no request is sent and the footer keeps
        // waiting.
        GsonUtil.mapToJsonStr(params)?.let { mViewModel.onProductListPageMethod(it) }
    }

    override fun initClickListener() {
        super.initClickListener()
        typeAdapter.setOnFastClickListener { _, position ->
            val bundle = Bundle()
            // The category's id goes to GoodsListActivity under the key "typeId".
            bundle.putString("typeId", typeAdapter.getItem(position).id)
            startActivity(GoodsListActivity::class.java, bundle)
        }
        goodsAdapter.setOnFastClickListener { _, position ->
            val bundle = Bundle()
            // The goods item's productSpuId goes to GoodsDetailActivity as "pid".
            bundle.putString("pid", goodsAdapter.getItem(position).productSpuId)
            startActivity(GoodsDetailActivity::class.java, bundle)
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            errorMsg.observe(viewLifecycleOwner) {
                // A failed load-more stops its footer and asks for the same page again next time.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                // finishRefresh gets pageNo after the rollback, so it sees the page that is
                // actually shown.
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                showToast(it)
            }
            // An expired login is handled like an error, then the login page opens.
            againLoginMsg.observe(viewLifecycleOwner) {
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            // Each banner result builds a new adapter from its data.
            onBannerData1.observe(viewLifecycleOwner) { binding.banner.setAdapter(BannerAdapter(it.data)) }
            onBannerData2.observe(viewLifecycleOwner) { binding.banner2.setAdapter(BannerAdapter(it.data)) }
            onCategoryData.observe(viewLifecycleOwner) { typeAdapter.setList(it.data) }
            onProductListPageData.observe(viewLifecycleOwner) {
                // The refresh state is closed with the page number before the list changes.
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                // Page 1 replaces every record, so a refresh drops the old goods. Pages 2 and up
                // are appended.
                if (pageNo == 1) goodsAdapter.setList(it.data.records) else goodsAdapter.addData(it.data.records)
            }
        }
    }

    inner class TypeAdapter : BaseQuickAdapter<CategoryDataBean, BaseViewHolder>(R.layout.home_type_item) {
        override fun convert(holder: BaseViewHolder, item: CategoryDataBean) {
            holder.setText(R.id.tvName, item.name)
            GlideUtil.ImageLoad(context, item.imageUrl, holder.getView<ImageView>(R.id.ivImg))
        }
    }

    /**
     * Binds a goods card: cover, title, price, struck-through old price and sales count.
     */
    inner class GoodsAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.home_comm_item) {
        override fun convert(holder: BaseViewHolder, item: GoodsBean) {
            GlideUtil.ImageLoad(context, item.productCover, holder.getView<ImageView>(R.id.image))
            holder.setText(R.id.tvTitle, item.title)
            // Both prices are shown as the raw value with a "￥" prefix.
            holder.setText(R.id.tvPrice, "￥${item.price}")
            holder.setText(R.id.tvOldPrice, "￥${item.oldPrice}")
            holder.getView<TextView>(R.id.tvOldPrice).addStrikethroughLine()
            holder.setText(R.id.sales, "销量 ${item.sales}")
        }
    }
}
