/*
 * Shows a paged list of users that match a typed keyword and lets the user send a friend request
 * from any row. The search button, the keyboard's search action, pull-to-refresh and load-more all
 * end in getListData, which sends the page number, page size and keyword as JSON to the view
 * model. Results come back through onImFriendSearchData and either replace the list (page 1) or
 * are appended to it. The shared keyword and pageNo fields must be set before getListData runs,
 * and itemPosition holds the tapped row until the add-friend response arrives. SearchChatAdapter
 * draws each row with a button whose label follows friendStatus.
 */
package com.cn.elbevik.ui.message.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentSearchSingleChatBinding
import com.cn.elbevik.ui.message.activity.SearchChatViewModel
import com.cn.elbevik.ui.message.bean.ChaUserBean
import com.cn.elbevik.view.NotDataView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchSingleChatFragment :
    BaseVMFragment<SearchChatViewModel, FragmentSearchSingleChatBinding>(R.layout.fragment_search_single_chat) {

    /**
     * Built once in initView and attached again whenever page 1 comes back with no records.
     */
    private var notDataView: View? = null
    private val mAdapter: SearchChatAdapter by lazy {
        SearchChatAdapter()
    }
    /**
     * The adapter's starting data, handed over in initView.
     */
    var mList: ArrayList<ChaUserBean> = ArrayList()
    /**
     * Last searched text. getListData reads it for every page, so refresh and load-more repeat the
     * same search; it becomes "" when the field is cleared.
     */
    var keyword: String = ""
    /**
     * Row whose add-friend request is pending; it is -1 until the first tap, and the add observer
     * has only this field to find the row.
     */
    var itemPosition = -1
    override fun attachVMClass(): Class<SearchChatViewModel> {
        return SearchChatViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        notDataView =
            NotDataView.notDataView(requireActivity(), binding.rvList, binding.refreshLayout, "暂无数据")
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        mAdapter.addChildClickViewIds(R.id.tvBtnNext)
        // Status "0" (request already sent) and "1" (already friends) only show a toast. Any other
        // status sends {"friendId": userId}.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data: ChaUserBean = mAdapter.getItem(position)
            when (view.id) {
                R.id.tvBtnNext -> {
                    if (data.friendStatus == "0") {
                        showToast("申请中,请勿重复申请")
                    } else if (data.friendStatus == "1") {
                        showToast("当前你们已是好友")
                    } else {
                        itemPosition = position
                        val map: MutableMap<String, Any?> = HashMap()
                        map["friendId"] = data.userId
                        val json: String? = GsonUtil.mapToJsonStr(map)
                        json?.let {
                            mViewModel.onImFriendAddMethod(it)
                        }
                    }

                }
            }
        }
        initRefreshLayout()
        // The non-null assertion holds because notDataView was assigned earlier in this method.
        mAdapter.setEmptyView(notDataView!!)
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts at page 1 with the current keyword, so the response
                // replaces the list.
                pageNo = 1
                getListData()
            }

            // Load-more asks for the next page of the last searched keyword.
            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                pageNo += 1
                getListData()
            }
        })
    }

    override fun initData() {
        super.initData()
        // Clears the text and the keyword and hides the keyboard, but fetches nothing; the old
        // results stay until the next search.
        binding.llBtnClose.setSingleClickListener {
            keyword = ""
            (binding.etSearch).setText("")
            hideKeyboard(binding.etSearch)
        }
        binding.tvBtnNext.setOnClickListener {
            keyword = (binding.etSearch).text.toString().trim()
            // With an empty keyword the request goes through the refresh layout's refresh handler,
            // which here queries page 1 with keyword "".
            if (TextUtils.isEmpty(keyword)) {
                binding.refreshLayout.autoRefresh()
                return@setOnClickListener
            }
            binding.etSearch.clearFocus()
            hideKeyboard(binding.etSearch)
            // A new search resets to page 1 so its results replace the list instead of being
            // appended.
            pageNo = 1
            getListData()
        }
        // 搜索框支持回车
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v)
                    // Mirrors the search button: a non-empty query fetches directly, and an empty
                    // one goes through autoRefresh.
                    if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                        keyword = (binding.etSearch).text.toString().trim()
                        pageNo = 1
                        getListData()
                    } else {
                        binding.refreshLayout.autoRefresh()
                    }
                    // Returning true consumes the search action; other action ids return false so
                    // they are handled normally.
                    return true
                }
                return false
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field drops the stale keyword, so a later refresh or load-more
                // searches with "" rather than the old text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    keyword = ""
                }
            }

        })
    }

    /**
     * Builds the page request from the shared fields, e.g. pageNo 2 and keyword "abc" give
     * current=2, size=pageSize, keyword="abc". Nothing is sent if the JSON conversion returns
     * null.
     */
    private fun getListData() {
        val map: MutableMap<String, Any?> = HashMap()
        map["current"] = pageNo
        map["size"] = pageSize
        map["keyword"] = keyword
        val json: String? = GsonUtil.mapToJsonStr(map)
        json?.let {
            mViewModel.onImFriendSearchMethod(it)
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        // Errors and expired logins also end the refresh or load-more, so the spinner does not
        // stay on; a failed load-more asks for the same page again next time.
        mViewModel.errorMsg.observe(this) {
            if (binding.refreshLayout.isLoading) pageNo--
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            binding.refreshLayout.finishLoadMore()
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this) {
            if (binding.refreshLayout.isLoading) pageNo--
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            binding.refreshLayout.finishLoadMore()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        // Marks the tapped row as pending locally, so its button reads the pending label and
        // another tap only toasts, without reloading the list.
        mViewModel.onImFriendAddData.observe(this) {
            showToast("申请成功")
            if (itemPosition > -1) {
                mAdapter.getItem(itemPosition).friendStatus = "0"
            }
            mAdapter.notifyItemChanged(itemPosition)
        }
        // Page 1 replaces the whole list and shows the empty view when there are no records. Later
        // pages are appended only when they hold records, so an empty page 3 leaves the list as it
        // was.
        mViewModel.onImFriendSearchData.observe(this) {
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            if (pageNo == 1) {
                if (it.data.records.isNullOrEmpty()) {
                    mAdapter.replaceData(it.data.records.orEmpty())
                    mAdapter.setEmptyView(notDataView!!)
                } else {
                    mAdapter.replaceData(it.data.records)
                }
            } else {
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.addData(it.data.records)

                }
            }
        }

    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    protected fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) //隐藏键盘
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state starts at its defaults.
         */
        fun getInstance(): SearchSingleChatFragment {
            return SearchSingleChatFragment()
        }
    }

    /**
     * Nothing is fetched on first show; the list stays empty until a search or pull-to-refresh.
     */
    override fun lazyLoad() {

    }

    /**
     * Row adapter for search results: avatar, nickname and one action button per user.
     */
    inner class SearchChatAdapter() :
        BaseQuickAdapter<ChaUserBean, BaseViewHolder>(R.layout.friends_item) {
        override fun convert(helper: BaseViewHolder, item: ChaUserBean) {
            GlideUtil.ImageHeadLoad(context, item.avatar, helper.getView(R.id.avatar))
            helper.setText(R.id.nickname, item.nickname)
                .setGone(R.id.tvBtnNext, false)
            // The label follows friendStatus: "0" pending, "1" already friends, anything else
            // offers to add, matching the click handling in initView.
            if (item.friendStatus == "0") {
                helper.setText(R.id.tvBtnNext, "申请中")
            } else if (item.friendStatus == "1") {
                helper.setText(R.id.tvBtnNext, "已是好友")
            } else {
                helper.setText(R.id.tvBtnNext, "添加好友")
            }
        }
    }


}
