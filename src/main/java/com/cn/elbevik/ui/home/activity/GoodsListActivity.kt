/*
 * Shows goods in one tab per category, with a search box above them. On start the view model loads
 * the categories. When they arrive, one GoodsListFragment per category is built and attached to a
 * ViewPager and its tab strip. Selecting a tab, by swipe or tap, restyles the tab titles and posts
 * the index and the trimmed search text on RxBus with code 900000. The clear button, the search
 * button and the keyboard search action post code 900010 with the current tab and the text
 * instead.
 */
package com.cn.elbevik.ui.home.activity

import android.graphics.Typeface
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityGoodsListBinding
import com.cn.elbevik.ext.intentExtras
import com.cn.elbevik.ui.home.fragment.GoodsListFragment
import com.flyco.tablayout.listener.OnTabSelectListener

class GoodsListActivity :
    BaseVMActivity<GoodsListViewModel, ActivityGoodsListBinding>(), OnTabSelectListener {
    private val typeId by intentExtras("typeId", "")
    var mAdapter: PagerAdapter? = null

    /**
     * 分类名称（标签标题）
     */
    var mList = mutableListOf<String>()
    /**
     * Pages in category order, holding only those for which getInstance returned non-null.
     */
    private val mFragments = mutableListOf<Fragment>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_goods_list
    }

    override fun attachVMClass(): Class<GoodsListViewModel> {
        return GoodsListViewModel::class.java
    }

    override fun initView() {
        // Starts the category load; the result comes back through onCategoryData, which is
        // observed in initRequestObserver.
        mViewModel.onCategoryPageMethod()
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int

            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes go through the same restyle-and-post path as tab taps.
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
     * Walks every title in mList, making the selected one 14sp bold and the rest 13sp normal; for
     * index 2 of 4 tabs, titles 0, 1 and 3 get 13sp. It then posts the index together with the
     * current search text.
     */
    private fun tabIndex(index: Int) {
        val count = mList.size
        for (i in 0 until count) {
            if (i == index) {
                val tabView =
                    binding.stlTab.getTitleView(i)
                tabView.textSize = 14f
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                val tabView =
                    binding.stlTab.getTitleView(i)
                tabView.textSize = 13f
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }

        RxBus.getDefault().post(
            RxBusBean(
                900000,
                900000,
                index,
                binding.etSearch.text.toString().trim()
            )
        )
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.topLeftView.setSingleClickListener {
            finish()
            // The activity is finished before the keyboard is hidden.
            hideKeyboard(binding.etSearch)
        }
        binding.llBtnClose.setSingleClickListener {
            // The text is cleared before posting, so the event carries an empty query for the
            // current tab.
            binding.etSearch.setText("")
            hideKeyboard(binding.etSearch)
            RxBus.getDefault().post(
                RxBusBean(
                    900010,
                    900010,
                    binding.stlTab.currentTab,
                    binding.etSearch.text.toString().trim()
                )
            )
        }
        binding.tvBtnNext.setSingleClickListener {
            hideKeyboard(binding.etSearch)
            RxBus.getDefault().post(
                RxBusBean(
                    900010,
                    900010,
                    binding.stlTab.currentTab,
                    binding.etSearch.text.toString().trim()
                )
            )
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v)
                RxBus.getDefault().post(
                    RxBusBean(
                        900010,
                        900010,
                        binding.stlTab.currentTab,
                        binding.etSearch.text.toString().trim()
                    )
                )
                // Returning true consumes the search action; any other IME action returns false so
                // its default handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this) {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        mViewModel.onCategoryData.observe(this) {
            // Both lists are cleared first, so a repeated emission rebuilds the tabs instead of
            // appending duplicates.
            mList.clear()
            mFragments.clear()
            for (i in it.data.indices) {
                mList.add(it.data[i].name)
                var fragment = GoodsListFragment.getInstance(it.data[i].id, i)
                fragment?.let { page -> mFragments.add(page) }
            }
            mAdapter = PagerAdapter(supportFragmentManager, mList, mFragments)
            //设置ViewPager适配器
            binding.vpOrder.adapter = mAdapter
            // Keeps up to three pages on each side of the current one alive.
            binding.vpOrder.offscreenPageLimit = 3
            // This must follow the adapter assignment, because the strip builds its tabs from the
            // pager's adapter.
            binding.stlTab.setViewPager(binding.vpOrder)
            binding.stlTab.setOnTabSelectListener(this)
            if (!TextUtils.isEmpty(typeId)){
                for (i in it.data.indices) {
                   // The first category whose id equals typeId is selected; with ids "a","b" and
                   // typeId "b", tab 1 is chosen.
                   if (it.data[i].id==typeId){
                       binding.stlTab.currentTab = i
                       break
                   }
                }
            }else{
                // With no typeId, the first tab is selected.
                binding.stlTab.currentTab = 0
            }
        }
    }
}
