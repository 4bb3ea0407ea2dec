/*
 * Shows a paged two-column staggered grid of goods for one card bag id taken from the launching
 * intent. initView reads that id, wires the list and the refresh layout, sets pageNo to 1 and
 * requests the first page. Pull-to-refresh goes back to page 1, and load-more moves to the next
 * page. Each request is sent to the view model as a JSON string. Results come back through
 * observed view model fields: page 1 replaces the list, later pages are appended, and a failed
 * load-more rolls the page number back. Tapping an item opens GoodsDetailActivity with that item's
 * productSpuId.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.config.AppConfig
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityCardGoodsListBinding
import com.cn.elbevik.ui.mall.bean.GoodsBean
import com.cn.elbevik.utils.StringUtil
import com.cn.elbevik.view.NotDataView
import com.flyco.roundview.RoundLinearLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyCardGoodsActivity:BaseVMActivity<MyConsumptionViewModel,ActivityCardGoodsListBinding>(){

    var bundle: Bundle? = null

    private var notDataView: View? = null

    private val mAdapter by lazy { ListAdapter() }

    var mList = ArrayList<GoodsBean>()

    var cardBagId = ""

    var widthPixels: Int = AppConfig.application.resources.displayMetrics.widthPixels

    var density: Float = AppConfig.application.resources.displayMetrics.density

    /**
     * Screen width in dp, fixed when the activity is constructed: for example 1080 px at density
     * 3.0 gives 360.
     */
    val width = widthPixels / density

    override fun attachLayoutRes(): Int {
        return R.layout.activity_card_goods_list
    }

    override fun initView() {
        bundle = intent.extras
        // The `!!` throws if the activity was started without extras. The id is read under the key
        // "careBagId" as spelled, and defaults to "" when that key is absent.
        cardBagId = bundle!!.getString("careBagId","")

        binding.bar.topTitle.text = "卡包专区"
        binding.bar.topLeftView.setOnClickListener { finish() }

        binding.rvList.layoutManager =  StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.adapter = mAdapter
        // The adapter starts from mList. Later loads change the adapter's data through replaceData
        // and addData.
        mAdapter.setNewInstance(mList)

        notDataView = NotDataView.notDataView(this@MyCardGoodsActivity, binding.rvList, binding.refreshLayout, "暂无数据")

        initRefreshLayout()

        // getListData reads pageNo, so it has to be set before the first request.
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
                // The page is advanced before the request. If that request fails, the error
                // observers step it back so the next load-more asks for the same page.
                pageNo++
                getListData()
            }
        })
    }

    override fun initClickListener() {
        super.initClickListener()
        //适配器通用点击事件封装
        mAdapter.setOnFastClickListener { _, position ->
            val intent = Intent(this@MyCardGoodsActivity, GoodsDetailActivity::class.java)
            intent.putExtra("pid", mAdapter.getItem(position).productSpuId)
            startActivity(intent)
        }
    }

    private fun getListData(){
        val map = HashMap<String, Any>()
        map["careBagId"] = cardBagId
        map["current"] = pageNo
        map["size"] = pageSize
        // If the conversion returns null, no request is sent for this page.
        val json = GsonUtil.mapToJsonStr(map)

        json?.let {
            mViewModel.onProductListPageMethod(json)
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            // Both failure paths stop the refresh indicator before showing the message; a failed
            // load-more stops its footer and asks for the same page again next time.
            errorMsg.observe(this@MyCardGoodsActivity) {
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                // isLoading is checked before finishLoadMore is called, so only an interrupted
                // load-more undoes the earlier pageNo++.
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }
            againLoginMsg.observe(this@MyCardGoodsActivity){
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                // Besides the same cleanup as errorMsg, an expired session also opens the login
                // page.
                LoginHelper.startLoginPage()
            }
            onProductListPageData.observe(this@MyCardGoodsActivity){

                RefreshHelper.finishRefresh(binding.refreshLayout,pageNo)
                // Page 1 replaces the whole list, so a refresh drops earlier pages. If page 1 has
                // no records, the list is cleared and the empty view is set. A later page with no
                // records leaves the list unchanged.
                if (pageNo == 1){
                    if (it.data.records.isNullOrEmpty()){
                        mAdapter.replaceData(it.data.records ?: emptyList())
                        mAdapter.setEmptyView(notDataView!!)
                    }else{
                        mAdapter.replaceData(it.data.records!!)
                    }
                }else if (!it.data.records.isNullOrEmpty()){
                    mAdapter.addData(it.data.records!!)
                }
            }

        }
    }

    override fun attachVMClass(): Class<MyConsumptionViewModel> {
        return MyConsumptionViewModel::class.java
    }

    inner class ListAdapter : BaseQuickAdapter<GoodsBean, BaseViewHolder>(
        R.layout.card_goods_list_item) {

        override fun convert(holder: BaseViewHolder, item: GoodsBean) {

            val llItem = holder.getView<RoundLinearLayout>(R.id.llItem)
            var layoutParams =  llItem.layoutParams
            // Each card is half the screen width minus 10 dp, with both parts passed through
            // dp2px. On a 360 dp screen that is 180 dp minus 10 dp.
            layoutParams!!.width = StringUtil.dp2px((width / 2)).toInt() - StringUtil.dp2px(10f).toInt()
            llItem.layoutParams = layoutParams
            val image = holder.getView<RoundedImageView>(R.id.image)

            GlideUtil.ImageLoad(image.context,item.productCover,image)
            layoutParams = image.layoutParams
            // Image height alternates by adapter position: 165 dp for even positions and 180 dp
            // for odd ones. The uneven heights are what stagger the two columns.
            if (holder.position % 2 == 0){
                layoutParams.height = StringUtil.dp2px(165f).toInt()
                image.layoutParams = layoutParams
            }else{
                layoutParams.height = StringUtil.dp2px(180f).toInt()
                image.layoutParams = layoutParams
            }
            holder.setText(R.id.tvTitle,item.title)
                .setText(R.id.tvPrice,item.price)
                .setText(R.id.tvOldPrice,"￥" + item.oldPrice)
                .setText(R.id.sales,item.sales.toString())

            // Sets the strike-through flag on the old price's paint, since that price is shown
            // crossed out.
            holder.getView<TextView>(R.id.tvOldPrice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }

}
