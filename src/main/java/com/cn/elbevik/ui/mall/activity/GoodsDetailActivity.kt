/*
 * Shows one product's detail screen. It requests the product named by the "pid" intent extra at
 * start and on every pull-to-refresh, then fills a banner, the texts, the shop block and an HTML
 * description in a WebView from the returned bean. The chosen SKU and quantity are kept in
 * activity fields, which the bottom specification popup sets through its select or buy callback.
 * Ordering needs both a SKU and a quantity above zero; otherwise the popup opens first. Images
 * tapped inside the description reach zoomImage through the "android" JavaScript bridge and open a
 * full-screen preview.
 */
package com.cn.elbevik.ui.mall.activity

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.getDp
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideEngine
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityGoodsDetailBinding
import com.cn.prisator.ext.gone
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ext.showCustomPopup
import com.cn.prisator.ext.visible
import com.cn.elbevik.ui.home.adapter.CommodityDetailBannerAdapter
import com.cn.elbevik.ui.mall.bean.GoodsDetailDataBean
import com.cn.elbevik.ui.mall.bean.ProductsSku
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.core.BottomPopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.indicator.CircleIndicator

/**
 * 描述: 商品详情
 */
class GoodsDetailActivity : BaseVMActivity<GoodsDetailViewModel, ActivityGoodsDetailBinding>() {
    /**
     * Zero means no quantity has been chosen yet, so the buy button opens the popup instead of
     * ordering, and the popup starts at 1.
     */
    var skuCount = 0
    /**
     * Stays null until the first detail response arrives, and every click handler that reads it
     * does nothing while it is null.
     */
    var goodsDetailBean: GoodsDetailDataBean? = null
    /**
     * Last SKU chosen in the popup; it is matched against the current list by productSkuId, so the
     * choice is kept after a refresh replaces goodsDetailBean.
     */
    var checkItemSku: ProductsSku? = null
    /**
     * Read from the intent extras, falling back to "0" when the key is absent.
     */
    private val pid by intentExtras(key = "pid", defaultValue = "0")
    /**
     * Preview list for zoomImage; it is kept between calls so the same set of image URLs is reused
     * rather than rebuilt.
     */
    var selectList: MutableList<LocalMedia> = mutableListOf()
    override fun attachLayoutRes(): Int {
        return R.layout.activity_goods_detail
    }

    override fun initView() {
        binding.apply {
            bar.apply {
                topTitle.text = "商品详情"
                topLeftView.setOnClickListener {
                    finish()
                }
            }
            //初始化下拉刷新控件
            initRefreshLayout()
            // The first request is sent here; later ones come only from pull-to-refresh.
            goodsDetailData()
        }
    }

    /**
     * Only pull-down is active: load-more is switched off and its callback is left empty.
     */
    private fun initRefreshLayout() {
        //支持下拉刷新
        //不支持加载更多
        binding.refreshLayout.setEnableLoadMore(false)
        // 自定义下拉刷新
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                goodsDetailData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
    }

    fun goodsDetailData() {
        // Only an empty pid skips the request; the default "0" is still sent.
        if (!TextUtils.isEmpty(pid)) {
            //获取商品详情
            mViewModel.onProductDetailMethod(pid)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.apply {
            tvBtnMerchant.setSingleClickListener {
                goodsDetailBean?.let {
                    // Only acts when the shop has a user id, and then only shows a toast.
                    if (!TextUtils.isEmpty(it.storesInfo.userId)) {
                        showToast("跳转该对应的店铺")
                    }
                }
            }
            llBtnSku.setSingleClickListener {
                pwSpecifications()
            }
            tvBtnBuyNow.setSingleClickListener {
                // Orders directly only when a SKU and a positive quantity are both known, for
                // example after the popup's select callback; on a fresh screen skuCount is 0, so
                // the popup opens.
                if (null != checkItemSku && skuCount > 0) {
                    this@GoodsDetailActivity.loge("当前选择的数量是：$skuCount")
                    this@GoodsDetailActivity.loge("当前选择的规格是：${checkItemSku!!.description}")
                    val bundle = Bundle().apply {
                        putInt("quantity", skuCount)
                        putSerializable("productSku", checkItemSku!!)
                    }
                    startActivity(SubmitOrderActivity::class.java,bundle)
                } else {
                    pwSpecifications()
                }
            }
        }
    }

    /**
     * 商品规格
     */
    fun pwSpecifications() {
        // Sets the selection flags on the bean's SKU objects before opening the popup, so that the
        // previous choice appears selected.
        goodsDetailBean?.let {
            if (it.productsSkuList.isNotEmpty()) {
                var checkItem: ProductsSku? = null
                // With no earlier choice the first SKU is preselected; otherwise only the SKU with
                // the same productSkuId is flagged and all others are cleared.
                if (null == checkItemSku) {
                    it.productsSkuList[0].isSelected = true
                    checkItem = it.productsSkuList[0]
                } else {
                    for (item in it.productsSkuList) {
                        if (item.productSkuId == checkItemSku!!.productSkuId) {
                            item.isSelected = true
                            checkItem = item
                        } else {
                            item.isSelected = false
                        }
                    }
                }
                it.loge("当前选择的数量是：$skuCount")
                // If the earlier SKU is no longer in the list, checkItem stays null and the first
                // SKU is flagged and passed in. The popup gets a new list holding the same
                // ProductsSku objects, so flag changes in the popup also reach the bean. The
                // quantity starts at skuCount, or at 1 when it is 0.
                val mCustomPopup = CommoditySpecificationPopup(this, it.productsSkuList.toMutableList(),checkItem ?: it.productsSkuList[0].apply { isSelected = true },if(skuCount==0)1 else skuCount)
                showCustomPopup(mCustomPopup)
                // Tapping a tag only stores the choice and updates the specification label; it
                // does not start an order.
                mCustomPopup.setSelectResultCallback(object : SelectResultCallback {
                    override fun selectResult(bean: ProductsSku,count: Int) {
                        checkItemSku = bean
                        skuCount = count
                        //设置当前规格
                        binding.tvCommoditySpecification.text =
                            " ${bean.description}"
                        this.loge("当前选择的数量是：$skuCount")
                        this.loge("当前选择的规格是：${checkItemSku!!.description}")
                    }
                })
                // Confirming in the popup stores the choice and then opens the order page with the
                // same bundle keys as the buy button.
                mCustomPopup.setBuyResultCallback(object : BuyResultCallback {
                    override fun buyResult(sku: ProductsSku,count: Int) {
                        checkItemSku = sku
                        skuCount = count
                        this.loge("当前选择的数量是：$skuCount")
                        this.loge("当前选择的规格是：${sku.description}")
                        val bundle = Bundle().apply {
                            putInt("quantity", skuCount)
                            putSerializable("productSku", checkItemSku!!)
                        }
                        startActivity(SubmitOrderActivity::class.java,bundle)
                    }
                })
            } else {
                showToast("没有该对应的规格")
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.let {
            // Errors and expired logins both dismiss loading and stop the refresh spinner, so the
            // screen does not stay stuck in a loading state.
            it.errorMsg.observe(this) { msg ->
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }
            // The message is not shown; a fixed text is shown and the login page is opened.
            it.againLoginMsg.observe(this) { msg ->
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            it.onProductDetailData.observe(this) {
                // A pull-to-refresh stops once the detail is here, as on an error.
                binding.refreshLayout.finishRefresh()
                // When data is null, nothing on screen changes and the earlier bean is dropped.
                goodsDetailBean = it.data
                goodsDetailBean?.let { bean ->
                    //开启轮播
                    binding.banner.setAdapter(CommodityDetailBannerAdapter(bean.productCover.split(",")))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(CircleIndicator(this))
                    binding.title.text = bean.title
                    binding.subtitle.text = bean.subtitle
                    binding.price.text = bean.price
                    binding.oldPrice.text = bean.oldPrice
                    // Assigning flags replaces all paint flags with strike-through alone.
                    binding.oldPrice.paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG; //中划线
                    binding.sales.text = "销量 " + bean.sales
                    // The shop block is shown only when the shop has a userId; otherwise it is
                    // hidden again, which also covers a refresh that drops the shop.
                    if (!TextUtils.isEmpty(bean.storesInfo.userId)) {
                        binding.llStoresInfo.visible()
                        //显示商户相关的信息
                        GlideUtil.ImageLoad(
                            this,
                            bean.storesInfo.logo.toString(),
                            binding.StoresInfoLogo
                        )
                        binding.StoresInfoStoreName.text = bean.storesInfo.storeName
                    } else {
                        binding.llStoresInfo.gone()
                    }
                    // JavaScript must be enabled for the page's scripts to reach the "android"
                    // bridge added below.
                    val setting = binding.webView.settings
                    //让webview支持js
                    setting.javaScriptEnabled = true
                    //支持缩放,默认为true
                    setting.setSupportZoom(false)
                    //设置内置的缩放控件，设为false则表示不能缩放
                    setting.builtInZoomControls = false
                    setting.displayZoomControls = false
                    binding.webView.addJavascriptInterface(
                        AndroidInterface(),
                        "android"
                    )
                    // details is loaded as an HTML string with a null base URL, UTF-8 encoding and
                    // no history URL.
                    binding.webView.loadDataWithBaseURL(
                        null,
                        bean.details,
                        "text/html",
                        "UTF-8", null
                    )
                }
            }
        }
    }

    inner class AndroidInterface {
        @JavascriptInterface
        fun zoomImage(urls: String, index: Int) {
            // Compares the cached paths in order with the comma-split URLs; when the two lists are
            // equal, the existing selectList is previewed unchanged.
            if (selectList.map { it.path } == urls.split(",")) {
                PictureSelector.create(this@GoodsDetailActivity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .setLanguage(0)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(index, true, selectList as ArrayList<LocalMedia>?)
            } else {
                // Otherwise the cache is rebuilt with one LocalMedia per URL, each typed
                // "image/jpeg", and preview opens at the page's index.
                selectList.clear()
                val imageUrls = urls.split(",")
                for (i in imageUrls.indices) {
                    val localMedia: LocalMedia = LocalMedia()
                    localMedia.path = imageUrls[i]
                    localMedia.mimeType = "image/jpeg"
                    selectList.add(localMedia)
                }
                PictureSelector.create(this@GoodsDetailActivity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(PictureSelectorStyle())
                    .setLanguage(0)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(index, true, selectList as ArrayList<LocalMedia>?)

            }
        }
    }

    override fun attachVMClass(): Class<GoodsDetailViewModel> {
        return GoodsDetailViewModel::class.java
    }

    /**
     * Called on each tag tap with the SKU that is now selected and the current quantity.
     */
    interface SelectResultCallback {
        fun selectResult(bean: ProductsSku,count:Int)
    }

    /**
     * Called from the popup's confirm button with the current SKU and quantity.
     */
    interface BuyResultCallback {
        fun buyResult(bean: ProductsSku,count:Int)
    }

    /**
     * A bottom sheet that lists SKUs as tags and has a quantity stepper. data holds the current
     * SKU and buyCount the quantity, and both are reported through the two callbacks.
     */
    inner class CommoditySpecificationPopup(
        context: Context,
         var productsSkuList: MutableList<ProductsSku>,
        var data: ProductsSku,
        var buyCount:Int
    ) :
        BottomPopupView(
            context
        ) {
        private val mContext: Context
        private var productCover: RoundedImageView? = null
        private var description: TextView? = null
        private var sales: TextView? = null
        private var stock: TextView? = null
        private var price: TextView? = null
        private var oldPrice: TextView? = null
        private var callback: SelectResultCallback? = null
        var buyCallback: BuyResultCallback? = null
        override fun getImplLayoutId(): Int {
            return R.layout.popup_commodity_specification
        }

        /**
         * The views must be found before updateData(data) runs, because updateData dereferences
         * them with !!.
         */
        override fun onCreate() {
            super.onCreate()
            productCover = findViewById<RoundedImageView>(R.id.productCover)
            description = findViewById<TextView>(R.id.description)
            sales = findViewById<TextView>(R.id.sales)
            stock = findViewById<TextView>(R.id.stock)
            price = findViewById<TextView>(R.id.price)
            oldPrice = findViewById<TextView>(R.id.OldPrice)
            val rvSpecList = findViewById<RecyclerView>(R.id.rvSpecList)
            etCount = findViewById<TextView>(R.id.etCount)
            val ivAdd = findViewById<ImageView>(R.id.ivAdd)
            val ivDelete = findViewById<ImageView>(R.id.ivDelete)
            stvBuy = findViewById<ShapeTextView>(R.id.stvBuy)
            updateData(data)
            //设置商品规格的数据
            rvSpecList.addItemDecoration(SpaceItemDecoration(5.getDp()))
            rvSpecList.layoutManager = FlowLayoutManager()
            val adapter = CommoditySpecificationFlowAdapter()
            // The adapter works on the list passed in, so flag changes here affect the same
            // ProductsSku objects.
            adapter.setNewInstance(productsSkuList)
            rvSpecList.adapter = adapter
            // Clears every flag and sets the tapped one. updateData replaces data before the
            // callback runs, so the callback receives the tapped SKU.
            adapter.setOnItemClickListener { _, _, position ->
                val productsSkuList = adapter.data
                for (item in productsSkuList) {
                    item.isSelected = false
                }
                productsSkuList[position].isSelected = true
                updateData(adapter.data[position])
                if (null != callback) {
                    callback!!.selectResult(data,buyCount)
                }
                adapter.notifyDataSetChanged()
            }
            etCount!!.text = buyCount.toString()
            // The minus button stops at 1.
            ivDelete.setOnClickListener(View.OnClickListener {
                if (buyCount <= 1) {
                    return@OnClickListener
                }
                buyCount -= 1
                etCount!!.text = buyCount.toString()
            })
            ivAdd.setOnClickListener(View.OnClickListener {
                // The plus button stops at the current SKU's stock; for example, with stock 3 and
                // a count of 3, further taps are ignored.
                if (buyCount >= stockNum) {
                    return@OnClickListener
                }
                buyCount += 1
                etCount!!.text = buyCount.toString()
            })
            //确认按钮点击防快速误触
            stvBuy?.setOnFastClickListener {
                if (null != buyCallback) {
                    buyCallback!!.buyResult(data,buyCount)
                }
                delayDismiss(500)
            }
        }

        private var etCount: TextView?=null
        private var stvBuy: ShapeTextView?=null
        /**
         * The stock limit for the plus button, set by updateData from the current SKU.
         */
        private var stockNum = 0

        fun setSelectResultCallback(callback: SelectResultCallback) {
            this.callback = callback
        }

        fun setBuyResultCallback(callback: BuyResultCallback) {
            this.buyCallback = callback
        }

        /**
         * Each tag shows the SKU description, and the view's selected state mirrors the SKU's
         * isSelected flag so that the selected tag stands out.
         */
        inner class CommoditySpecificationFlowAdapter :
            BaseQuickAdapter<ProductsSku, BaseViewHolder>(
                R.layout.popup_commodity_specification_item
            ) {
            override fun convert(
                holder: BaseViewHolder,
                item: ProductsSku
            ) {
                val tv = holder.getView<TextView>(R.id.tvTag)
                tv.text = item.description //添加数据
                tv.isSelected = item.isSelected //点击效果
            }
        }

        /**
         * Fills the header views from sku and then makes it the current SKU and stock limit; it
         * relies on onCreate having found the views.
         */
        fun updateData(sku: ProductsSku) {
            GlideUtil.ImageLoad(productCover?.context, sku.productCover, productCover)
            description!!.text = sku.description
            sales!!.text = "销量 " + sku.sales
            stock!!.text = "库存 " + sku.stock
            price!!.text = sku.price
            oldPrice!!.text = "￥" + sku.oldPrice
            oldPrice!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            data = sku
            stockNum = sku.stock
        }

        init {
            mContext = context
        }
    }
}
