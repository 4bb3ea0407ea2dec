/*
 * Shows the user's consumption screen with a title bar, two swipeable tabs backed by fragments, a
 * summary header and an exchange button. The view model's onMyCardBagTopMethod loads the header
 * data. It runs on every resume and whenever an RxBus event arrives with both id and sign equal to
 * 112233. Its result reaches onMyCardBagTopData, whose observer fills the coupon and card text and
 * shows or hides the count badge on the second tab. Tab clicks and page swipes both go through
 * tabIndex, so the selected title is restyled either way.
 */
package com.cn.elbevik.ui.mall.activity

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityMyConsumptionBinding
import com.cn.elbevik.ui.mall.fragment.CardBagListFragment
import com.cn.elbevik.ui.mall.fragment.CardBagListMyFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import rx.Observable

/**
 *description :我的消费
 */
class MyConsumptionActivity :
    BaseVMActivity<MyConsumptionViewModel, ActivityMyConsumptionBinding>(), OnTabSelectListener {

    var mAdapter: PagerAdapter? = null
    /**
     * These tab titles set both the offscreen page limit and the range of the restyling loop in
     * tabIndex.
     */
    var mList: MutableList<String> = java.util.ArrayList()
    private val mFragments =
        java.util.ArrayList<Fragment>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_consumption
    }


    override fun onResume() {
        super.onResume()
        // Fetching again on each resume picks up counts that changed while another screen was in
        // front.
        mViewModel.onMyCardBagTopMethod()
    }

    override fun initView() {
        //初始化toolbar
        binding.bar.topTitle.text = "我的消费"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }
        // Clearing both lists first stops a repeated initView from appending duplicate titles and
        // fragments.
        mList.clear()
        mList.add("兑换列表")
        mList.add("我的卡包")
        mFragments.clear()
        CardBagListFragment.getInstance()?.let { mFragments.add(it) }
        CardBagListMyFragment.getInstance()?.let { mFragments.add(it) }

        mAdapter = PagerAdapter(supportFragmentManager, mList, mFragments)
        binding.vpOrder.adapter = mAdapter
        // With two titles the limit is 1, so the other page stays alive and is not recreated when
        // swiping back.
        binding.vpOrder.offscreenPageLimit = mList.size - 1
        binding.stlTab.setViewPager(binding.vpOrder)
        binding.stlTab.setOnTabSelectListener(this)
        binding.stlTab.currentTab = 0
        // Dragging the pager does not call onTabSelect, so this listener restyles the titles when
        // the page changes by swipe.
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val observable: Observable<RxBusBean> =
            RxBus.getDefault().toObservable(
                RxBusBean::class.java
            ).compose(SchedulerTransformer())
        // setRxBusSubscription keeps the subscription, and the SchedulerTransformer is applied to
        // the stream before subscribing.
        setRxBusSubscription(observable.subscribe { bean: RxBusBean ->
            if (bean.id == 112233) {
                if (bean.sign == 112233) {
                    mViewModel.onMyCardBagTopMethod()
                }
            }
        })

    }

    override fun onTabSelect(position: Int) {
        tabIndex(position)
    }

    override fun onTabReselect(position: Int) {
    }

    private fun tabIndex(position: Int) {
        // For example, position 1 of two tabs sets title 0 to 13f normal and title 1 to 14f bold.
        for (i in 0 until mList.size) {
            if (i == position) {
                binding.stlTab.getTitleView(i).textSize = 14f
                binding.stlTab.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.stlTab.getTitleView(i).textSize = 13f
                binding.stlTab.getTitleView(i).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnExchange.setSingleClickListener {
            startActivity(ExchangeActivity::class.java)
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, Observer {
            showToast(it)
        })
        // The activity stays open here, and only the toast and the login page launch happen.
        mViewModel.againLoginMsg.observe(this, Observer {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })
        mViewModel.onMyCardBagTopData.observe(this, Observer {
            binding.consumerCoupon.text = it.data.consumerCoupon
            binding.consumerCard.text = it.data.consumerCard
            // The badge is always on tab index 1, the second page, and a count of zero or below
            // hides it.
            if (it.data.cardBagNum > 0) {
                binding.stlTab.showMsg(1, it.data.cardBagNum)  //显示未读红点(第二个参数是数字)
                binding.stlTab.setMsgMargin(1, 50f, 10f)
            } else {
                binding.stlTab.hideMsg(1)
            }
        })
    }
    override fun attachVMClass(): Class<MyConsumptionViewModel> {
        return MyConsumptionViewModel::class.java
    }

}
