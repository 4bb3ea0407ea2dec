/*
 * Shows two asset pages, coupons and cards, in a ViewPager linked to a tab strip, opening at the
 * tab given by the "index" extra. initView builds the titles and fragments, binds the adapter and
 * tab strip, then selects the starting tab. The selected title is enlarged and bolded by tabIndex,
 * which runs when the screen opens, when a tab is tapped and when a page is swiped to. mList
 * supplies both the adapter titles and the range of title views that tabIndex styles.
 */
package com.cn.elbevik.ui.mine.activity

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivityMyAssetsBinding
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ui.mine.fragment.MyAssetsCardFragment
import com.cn.elbevik.ui.mine.fragment.MyAssetsCouponsFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class MyAssetsActivity : BaseVMActivity<MyAssetsViewModel, ActivityMyAssetsBinding>(),
    OnTabSelectListener {
    var mAdapter: PagerAdapter? = null
    /**
     * Titles in page order; their positions must match the fragments in mFragments.
     */
    var mList: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun attachLayoutRes() = R.layout.activity_my_assets

    /**
     * Defaults to 0, the coupons page; a caller passes 1 to open on the cards page.
     */
    private val index: Int by intentExtras("index", 0)

    override fun initView() {
        binding.bar.topTitle.text = "我的资产"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }

        // Both lists are cleared before filling so that a repeated initView does not add a second
        // copy of the titles or fragments.
        mList.clear()
        mList.add("消费券")
        mList.add("消费卡")

        mFragments.clear()
        // A page is added only when its getInstance returns non-null.
        MyAssetsCouponsFragment.getInstance()?.let { mFragments.add(it) }
        MyAssetsCardFragment.getInstance()?.let { mFragments.add(it) }

        mAdapter = PagerAdapter(supportFragmentManager, mList, mFragments)
        binding.vpOrder.adapter = mAdapter
        // With two titles this is 1, so the page that is not shown stays alive instead of being
        // rebuilt.
        binding.vpOrder.offscreenPageLimit = mList.size - 1

        binding.stlTab.setViewPager(binding.vpOrder)
        binding.stlTab.setOnTabSelectListener(this)
        // Set only after the pager is bound to the tab strip; the page listener below comes later,
        // so the starting title is styled here.
        binding.stlTab.currentTab = index
        tabIndex(index)
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                // Swiping changes pages without a tab tap, so the styling is updated here too.
                tabIndex(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onTabSelect(position: Int) {
        tabIndex(position)
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * Enlarges and bolds the selected tab title and resets the others.
     */
    private fun tabIndex(index: Int) {
        // Example: for index 1, title 0 gets 14f normal text and title 1 gets 15f bold text.
        for (i in mList.indices) {
            if (i == index) {
                binding.stlTab.getTitleView(i).textSize = 15f
                binding.stlTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                binding.stlTab.getTitleView(i).textSize = 14f
                binding.stlTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    override fun attachVMClass(): Class<MyAssetsViewModel> = MyAssetsViewModel::class.java
}
