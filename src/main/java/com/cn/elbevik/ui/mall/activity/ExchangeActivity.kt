/*
 * Shows two swipeable fragment pages under a tab strip and keeps the selected tab's title
 * emphasized. initView fills the title list and the fragment list in the same order, hands both to
 * the pager adapter, and then binds the tab strip to the pager. A tab click and a page swipe both
 * end in tabIndex, which restyles every title.
 */
package com.cn.elbevik.ui.mall.activity

import android.graphics.Typeface
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivityExchangeBinding
import com.cn.elbevik.ui.mall.fragment.ExchangeCardFragment
import com.cn.elbevik.ui.mall.fragment.ExchangeForwardFragment
import com.flyco.tablayout.listener.OnTabSelectListener

import java.util.ArrayList

class ExchangeActivity : BaseVMActivity<ExchangeViewModel, ActivityExchangeBinding>(),OnTabSelectListener {
    var mAdapter: PagerAdapter? = null
    var mList: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()
    override fun attachLayoutRes(): Int {
        return R.layout.activity_exchange
    }

    override fun initView() {
        binding.topLeftView.setOnClickListener {
            finish()
        }
        mList.clear()
        mList.add("兑换")
        mList.add("转赠")

        mFragments.clear()
        // The adapter pairs mList and mFragments by index, so the fragments must be added in the
        // same order as the titles above.
        ExchangeCardFragment.getInstance(0)?.let { mFragments.add(it) }
        ExchangeForwardFragment.getInstance(1)?.let { mFragments.add(it) }

        mAdapter = PagerAdapter(supportFragmentManager, mList, mFragments)
        binding.vpOrder.adapter = mAdapter
        // With two titles the limit is 1, so the page beside the current one is kept alive and
        // keeps its state across swipes.
        binding.vpOrder.offscreenPageLimit = mList.size - 1
        binding.stlTab.setViewPager(binding.vpOrder)
        binding.stlTab.setOnTabSelectListener(this)

        binding.stlTab.currentTab = 0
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

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun attachVMClass(): Class<ExchangeViewModel> {
        return ExchangeViewModel::class.java
    }
    override fun onTabSelect(position: Int) {
        tabIndex(position)
    }
    override fun onTabReselect(position: Int) {}
    /**
     * Makes the title at index 15sp bold and resets every other title to 14sp normal; for example,
     * index 1 of 2 leaves tab 0 normal and tab 1 bold.
     */
    private fun tabIndex(index: Int) {
        val size = mList.size
        for (i in 0 until size) {
            if (i == index) {
                binding.stlTab.getTitleView(i).setTextSize(15f)
                binding.stlTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            } else {
                binding.stlTab.getTitleView(i).setTextSize(14f)
                binding.stlTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }
}
