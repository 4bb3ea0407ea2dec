/*
 * Shows orders in five tabs, each an OrderListFragment for one order status, held in a ViewPager
 * that is linked to a tab strip. Titles and fragments are built in matching order, so title i
 * names the fragment created with getInstance(i). Tapping a tab or swiping to a page posts the new
 * index on RxBus under CustKey.ORDER_TAB. The tab shown first comes from the "position" intent
 * extra.
 */
package com.cn.elbevik.ui.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.databinding.ActivityOrderBinding
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ui.mine.fragment.OrderListFragment
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 订单列表
 * */
class OrderActivity: BaseVMActivity<OrderViewModel, ActivityOrderBinding>(), OnTabSelectListener {
    var mAdapter :PagerAdapter? = null
    /**
     * Tab to open first, read from the "position" intent extra; it defaults to 0, and initView
     * treats negative values as 0.
     */
    private val position: Int by intentExtras("position", 0)
    var mList: MutableList<String> = ArrayList<String>()
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun initView() {
        binding.bar.topTitle.text = "订单列表 "
        binding.bar.topLeftView.setOnClickListener() {
            finish()
        }
        binding.bar.topRightView.visibility = View.GONE

        // Cleared before filling so a repeated initView does not add duplicate titles; the five
        // titles match the five fragments below in count and order.
        mList.clear()
        mList.add("待付款")
        mList.add("待发货")
        mList.add("待收货")
        mList.add("已收货")
        mList.add("退换货")

        mFragments.clear()
        // Indexes 0 to 4 follow the title order above; when getInstance returns null, that page is
        // not added.
        OrderListFragment.getInstance(0)?.let { mFragments.add(it) }
        OrderListFragment.getInstance(1)?.let { mFragments.add(it) }
        OrderListFragment.getInstance(2)?.let { mFragments.add(it) }
        OrderListFragment.getInstance(3)?.let { mFragments.add(it) }
        OrderListFragment.getInstance(4)?.let { mFragments.add(it) }

        mAdapter  = PagerAdapter(supportFragmentManager, mList, mFragments)
        binding.vpOrder.adapter = mAdapter
        // With five tabs the limit is 4, so each fragment stays alive once created instead of
        // being rebuilt when the user moves away from it.
        binding.vpOrder.offscreenPageLimit = mList.size - 1
        binding.stlTab.setViewPager(binding.vpOrder)
        binding.stlTab.setOnTabSelectListener(this)
        // Set after setViewPager so the strip and the pager move to the same page.
        binding.stlTab.currentTab = if (position >= 0) position else 0

        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            // Swiping changes the page without a tab tap, so the index is posted here as well.
            override fun onPageSelected(position: Int) {
                tabIndex(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }


    override fun onTabSelect(position: Int) {
        tabIndex(position)
    }

    /**
     * Tapping the tab that is already selected posts nothing.
     */
    override fun onTabReselect(position: Int) {}

    // Posts the selected tab's index, which each OrderListFragment compares with its own index.
    private fun tabIndex(position: Int) {
        RxBus.getDefault().post(RxBusBean(CustKey.ORDER_TAB, CustKey.ORDER_TAB, position))
    }

    override fun attachVMClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_order
    }

}
