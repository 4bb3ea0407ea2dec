/*
 * Shows one category's goods as a two-column staggered grid with pull-to-refresh and load-more.
 * The fragment reads categoryId and index from its arguments. It sends each page request to the
 * view model as a JSON string and fills the adapter from the page results it observes. pageNo is
 * the shared page counter: refresh sets it to 1, load-more raises it, and a failed load-more
 * lowers it again. An RxBus event sets the search keyword nameKey, which every later request
 * sends. Tapping a card opens GoodsDetailActivity with the item's productSpuId.
 */
package com.cn.elbevik.ui.home.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.config.AppConfig
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.RefreshListBinding
import com.cn.elbevik.ui.home.activity.GoodsListViewModel
import com.cn.elbevik.ui.mall.activity.GoodsDetailActivity
import com.cn.elbevik.ui.mall.bean.GoodsBean
import com.cn.elbevik.utils.StringUtil
import com.flyco.roundview.RoundLinearLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class GoodsListFragment :
    BaseVMFragment<GoodsListViewModel, RefreshListBinding>(R.layout.refresh_list) {
    /**
     * Position of this fragment among its siblings; an RxBus event reloads a fragment only when
     * the event's index equals this one.
     */
    var index = 0
    /**
     * Set to true once any page result has arrived.
     */
    var isInit = false
    var categoryId = ""

    companion object {
        /**
         * These values go in the arguments bundle, which a fragment recreated by the system gets
         * back; initView reads them from there.
         */
        fun getInstance(categoryId: String, index: Int): GoodsListFragment {
            val fragment = GoodsListFragment()
            fragment.arguments = Bundle().apply { putString("categoryId", categoryId); putInt("index", index) }
            return fragment
        }
    }

    private val mAdapter: ListAdapter by lazy { ListAdapter() }
    /**
     * Starts empty, so the grid shows nothing until the first page result is observed.
     */
    var mList: ArrayList<GoodsBean> = ArrayList()

    /**
     * Search text sent as "name". It is empty until an RxBus event sets it, and it stays in effect
     * for later refreshes and load-mores.
     */
    var nameKey = ""
    var widthPixels = AppConfig.application.resources.displayMetrics.widthPixels
    var density = AppConfig.application.resources.displayMetrics.density
    /**
     * Screen width in dp. For example, 1080 px at density 3.0 gives 360 dp, and the adapter splits
     * this in half for each card.
     */
    val width = widthPixels / density
    override fun initView(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without a bundle; a missing
        // categoryId becomes an empty string.
        requireArguments().run { categoryId = getString("categoryId", ""); index = getInt("index") }
        binding.rvList.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        binding.rvList.adapter = mAdapter
        mAdapter.replaceData(mList)
        mAdapter.setEmptyView(R.layout.layout_order_empty)
        initRefreshLayout()
        // The first page is requested directly, not through autoRefresh.
        pageNo = 1
        getListData()
        val rxSubscription = RxBus.getDefault().toObservable(RxBusBean::class.java)
            .compose<RxBusBean>(SchedulerTransformer())
            .subscribe { event ->
                if (event.id == 900000 && event.sign == 900000) {
                    nameKey = event.anyBean as String
                    if (event.index == index) {
                        binding.rvList.scrollToPosition(0)
                        // autoRefresh runs _onRefresh, which resets pageNo to 1 and requests again
                        // with the new nameKey.
                        binding.refreshLayout.autoRefresh()
                    }
                }
                if (event.id == 900010 && event.sign == 900010) {
                    nameKey = event.anyBean as String
                    if (event.index == index) {
                        binding.rvList.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            }
        // The subscription is handed to the base class.
        setRxBusSubscription(rxSubscription)
    }

    override fun lazyLoad() {
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(
            binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    getListData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                    // Raised before the request, so a failed load-more must lower it again; the
                    // error observers do this.
                    pageNo++
                    getListData()
                }

            }
        )
    }

    /**
     * 获取商品列表数据
     */
    private fun getListData() {
        loge("分类=${categoryId}当前页$pageNo")
        // For example, page 1 sends {"current":1,"size":pageSize,"categoryId":…,"name":nameKey}.
        // If conversion gives null, no request is sent.
        val params = HashMap<String, Any>()
        params["current"] = pageNo
        params["size"] = pageSize
        params["categoryId"] = categoryId
        params["name"] = nameKey
        GsonUtil.mapToJsonStr(params)?.let {
            mViewModel.onProductListPageMethod(
                it
            )
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        mAdapter.setOnFastClickListener { _, position ->
            val pair: Pair<String, Any?> = "pid" to mAdapter.getItem(position).productSpuId
            val act = activity
            if (act != null) {
                val intent = Intent(act, GoodsDetailActivity::class.java)
                // 按参数类型放入Intent
                for ((key, value) in arrayListOf(pair)) {
                    when (value) {
                        is Int -> intent.putExtra(key, value)
                        is Byte -> intent.putExtra(key, value)
                        is Char -> intent.putExtra(key, value)
                        is Short -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Double -> intent.putExtra(key, value)
                        is String -> intent.putExtra(key, value)
                        is CharSequence -> intent.putExtra(key, value)
                        is Parcelable -> intent.putExtra(key, value)
                        is Array<*> -> intent.putExtra(key, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                        is Serializable -> intent.putExtra(key, value)
                        is BooleanArray -> intent.putExtra(key, value)
                        is ByteArray -> intent.putExtra(key, value)
                        is ShortArray -> intent.putExtra(key, value)
                        is CharArray -> intent.putExtra(key, value)
                        is IntArray -> intent.putExtra(key, value)
                        is LongArray -> intent.putExtra(key, value)
                        is FloatArray -> intent.putExtra(key, value)
                        is DoubleArray -> intent.putExtra(key, value)
                        is Bundle -> intent.putExtra(key, value)
                        is Intent -> intent.putExtra(key, value as Parcelable)
                        else -> Unit
                    }
                }
                // Called from the fragment, so the detail screen starts in the host activity's
                // task.
                startActivity(intent)
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            //异常信息
            errorMsg.observe(this@GoodsListFragment) {
                // Each response path ends the refresh or load-more indicator for the current page;
                // a failed load-more asks for the same page again next time.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                showToast(it)
            }
            //请重新登录
            againLoginMsg.observe(this@GoodsListFragment) {
                // Settles the indicators the same way as the error path, then sends the user to
                // the login screen.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage() // 跳转到登录界面
            }
            //商品列表
            onProductListPageData.observe(this@GoodsListFragment) {
                // The indicator is finished before the data is applied, whatever the page.
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                // Page 1 replaces the whole list. Later pages append, and an empty later page
                // leaves the list unchanged.
                if (pageNo == 1) {
                    if (it.data.records.isNullOrEmpty()) {//数据为空时显示缺省页
                        // records may be null here, so an empty list is passed and the empty view
                        // appears.
                        mAdapter.replaceData(it.data.records ?: emptyList())
                        mAdapter.setEmptyView(R.layout.layout_order_empty)
                    } else {
                        mAdapter.replaceData(it.data.records)
                    }
                } else {
                    if (!it.data.records.isNullOrEmpty()) {
                        mAdapter.addData(it.data.records)
                    }

                }
                isInit = true
            }

        }
    }

    override fun attachVMClass(): Class<GoodsListViewModel> {
        return GoodsListViewModel::class.java
    }

    inner class ListAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(
        R.layout.card_goods_list_item
    ) {
        /**
         * Sizes the card and image before it binds the text.
         */
        override fun convert(holder: BaseViewHolder, item: GoodsBean) {
            val llItem = holder.getView<RoundLinearLayout>(R.id.llItem)
            val linearLayoutParams = llItem.layoutParams
            // Card width is half the screen minus 10 dp. For example, a 360 dp screen gives 180 −
            // 10 = 170 dp, which is then converted to px.
            linearLayoutParams.width = StringUtil.dp2px(
                (width / 2)
            ).toInt() - StringUtil.dp2px(
                10f
            ).toInt()
            llItem.layoutParams = linearLayoutParams
            val rivPic = holder.getView<RoundedImageView>(R.id.image)
            GlideUtil.ImageLoad(rivPic.context, item.productCover, rivPic)
            val layoutParams = rivPic.layoutParams
            // Image height alternates by adapter position, 165 dp on even and 180 dp on odd, which
            // gives the staggered columns different heights.
            if (holder.position % 2 == 0) {
                layoutParams.height = StringUtil.dp2px(
                    165f
                ).toInt()
                rivPic.layoutParams = layoutParams
            } else {
                layoutParams.height = StringUtil.dp2px(
                    180f
                ).toInt()
                rivPic.layoutParams = layoutParams
            }
            holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvPrice, item.price)
                .setText(R.id.tvOldPrice, "￥${item.oldPrice}")
                .setText(R.id.sales, item.sales.toString())
            val tvOldPrice = holder.getView<TextView>(R.id.tvOldPrice)
            // Assigning flags replaces any other paint flags and strikes through the old price.
            tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

    }
}
