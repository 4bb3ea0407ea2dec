/*
 * Shows a two-page search screen, one page for finding people and one for finding groups, in a
 * ViewPager kept in step with a tab strip. initView builds the title list and the fragment list in
 * the same order and passes both to PagerAdapter. Each control then follows the other: selecting a
 * tab moves the pager, and swiping the pager moves the tab highlight. The back button closes the
 * activity.
 */
package com.cn.elbevik.ui.message.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivitySearchChatBinding
import com.cn.elbevik.ui.message.fragment.SearchGroupChatFragment
import com.cn.elbevik.ui.message.fragment.SearchSingleChatFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class SearchChatActivity: BaseVMActivity<SearchChatViewModel, ActivitySearchChatBinding>(){

    var mAdapter: PagerAdapter? = null
    /**
     * The order of these titles must match the order in which fragments are added in initView,
     * since tab index i is used directly as page index i.
     */
    private val tabTitles = arrayOf("找人", "找群")
    var mList: MutableList<String> = ArrayList<String>()
    private val mFragments: MutableList<Fragment> = ArrayList<Fragment>()

    override fun attachLayoutRes(): Int = R.layout.activity_search_chat

    override fun attachVMClass(): Class<SearchChatViewModel> = SearchChatViewModel::class.java

    override fun initBar() {
        super.initBar()
        mImmersionBar!!.statusBarDarkFont(true).init()
    }

    override fun initView() {
        binding.tabLayout.setTabData(tabTitles)
        for (i in tabTitles.indices) {
            mList.add(tabTitles[i])
        }
        mFragments.clear()
        // A null instance is skipped, so the pager can end up with fewer pages than there are tab
        // titles.
        val singleFragment: SearchSingleChatFragment? = SearchSingleChatFragment.getInstance()
        if (singleFragment != null) {
            mFragments.add(singleFragment)
        }
        val groupFragment: SearchGroupChatFragment? = SearchGroupChatFragment.getInstance()
        if (groupFragment != null) {
            mFragments.add(groupFragment)
        }
        mAdapter = PagerAdapter(supportFragmentManager, mList, mFragments)
        binding.viewPage.adapter = mAdapter
        // With 2 titles this is 2 − 1 = 1, so the one page not on screen is kept alive and both
        // pages retain their state when switching.
        binding.viewPage.offscreenPageLimit = mList.size - 1
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab index is used directly as the page index, relying on both lists sharing one
                // order.
                binding.viewPage.currentItem = position
            }
            override fun onTabReselect(position: Int) {

            }
        })
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {
                // Keeps the highlighted tab in step with swipes; setting currentItem above
                // triggers this callback too.
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.imgBtnLeft.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        super.initData()

    }

}
