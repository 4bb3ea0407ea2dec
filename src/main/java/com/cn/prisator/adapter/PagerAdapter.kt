/*
 * Backs a tabbed ViewPager with parallel fragment and title lists. The count comes from fragments,
 * so titles needs at least as many entries. Only the shown fragment is resumed, which decides when
 * BaseVMFragment's lazyLoad runs.
 */
package com.cn.prisator.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Tab pages: fragments[i] under the title titles[i]. */
class PagerAdapter(
    fm: FragmentManager,
    private val titles: MutableList<String>,
    private val fragments: MutableList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
