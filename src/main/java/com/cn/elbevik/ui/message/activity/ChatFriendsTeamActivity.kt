/*
 * A two-page screen for the friends list and the group chat list. The tab strip is bound to the
 * ViewPager. mList holds the titles and mFragments the pages, matched by index, so both lists must
 * keep the same order and length.
 */
package com.cn.elbevik.ui.message.activity

import androidx.fragment.app.Fragment
import com.cn.prisator.adapter.PagerAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.elbevik.R
import com.cn.elbevik.databinding.ActivityChatTabBinding
import com.cn.elbevik.ui.message.fragment.ChatListFriendsFragment
import com.cn.elbevik.ui.message.fragment.ChatListTeamFragment

/**
 * 好友 / 群聊 列表
 */
class ChatFriendsTeamActivity : BaseVMActivity<ChatFriendsTeamViewModel, ActivityChatTabBinding>() {
    private val mList: MutableList<String> = arrayListOf("好友", "群聊")
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun initView() {
        binding.topLeftView.setOnClickListener {
            finish()
        }
        // Clearing first means a repeated initView does not add the pages twice.
        mFragments.clear()
        mFragments.add(ChatListFriendsFragment.getInstance())
        mFragments.add(ChatListTeamFragment.getInstance())
        binding.vpOrder.adapter = PagerAdapter(supportFragmentManager, mList, mFragments)
        // With two pages the limit is 1, so the page not shown is kept alive.
        binding.vpOrder.offscreenPageLimit = mList.size - 1
        // Bound after the adapter is set, so the strip can read both titles.
        binding.stlTab.setViewPager(binding.vpOrder)
    }

    override fun attachVMClass(): Class<ChatFriendsTeamViewModel> {
        return ChatFriendsTeamViewModel::class.java
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_chat_tab
    }
}
