/*
 * Searches group chats by a typed keyword, shows the matches as a paged list, and lets the user
 * apply to join a group. A search button, the keyboard's search action, pull-to-refresh and
 * load-more all set the page number and then call getListData, which sends the page, size and
 * keyword to SearchChatViewModel. Results come back through LiveData observers that replace the
 * list on page 1 and append on later pages. The keyword field holds the last submitted search
 * term, and itemPosition remembers which row's join request is pending so the row can be redrawn
 * once the request succeeds.
 */
package com.cn.elbevik.ui.message.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentSearchGroupChatBinding
import com.cn.elbevik.ui.message.activity.SearchChatViewModel
import com.cn.elbevik.ui.message.bean.GroupBean
import com.cn.elbevik.view.NotDataView
import com.flyco.roundview.RoundTextView
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchGroupChatFragment :
    BaseVMFragment<SearchChatViewModel, FragmentSearchGroupChatBinding>(R.layout.fragment_search_group_chat) {
    private val mAdapter by lazy { SearchChatAdapter() }
    private var notDataView: View? = null
    /**
     * Handed to the adapter in initView as its starting data; later updates go through the
     * adapter's replaceData and addData.
     */
    var mList: ArrayList<GroupBean> = ArrayList()
    var keyword: String = ""
    /**
     * Row whose join request is pending, or -1 when none has been sent.
     */
    var itemPosition: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        notDataView = NotDataView.notDataView(requireActivity(), binding.rvList, binding.refreshLayout, "暂无数据")
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        // The child click listener below only fires for views registered here, so the row button
        // must be added first.
        mAdapter.addChildClickViewIds(R.id.tvBtnNext)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mData = mAdapter.getItem(position)
            when (view.id) {
                R.id.tvBtnNext -> {
                    // Status "0" (already applied) and "1" (already a member) only show a toast;
                    // any other value sends a join request for that group.
                    when (mData.status) {
                        "0" -> {
                            showToast("您已申请,等待审核")
                        }
                        "1" -> {
                            showToast("您已在该群内")
                        }
                        else -> {
                            itemPosition = position
                            mViewModel.onImGroupAddMethod(mData.groupId)
                        }

                    }
                }
            }
        }
        initRefreshLayout()
        mAdapter.setEmptyView(notDataView!!)
    }

    /**
     * Builds a map with current, size and keyword and turns it into a JSON string for the search
     * call; if the conversion returns null, no request is made.
     */
    private fun getListData() {
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize
        map["keyword"] = keyword
        GsonUtil.mapToJsonStr(map)?.let {
            mViewModel.onImGroupSearchMethod(
                it
            )
        }
    }

    override fun initData() {
        super.initData()
        // Clears the text and the keyword without reloading, so the list keeps its last results
        // until the next search or refresh.
        binding.llBtnClose.setSingleClickListener {
            keyword = ""
            binding.etSearch.setText("")
            hideKeyboard(binding.etSearch)
        }
        binding.tvBtnNext.setOnClickListener {
            keyword = binding.etSearch.text.toString().trim()
            // A non-blank term starts a fresh search from page 1, while a blank one falls back to
            // the refresh layout's own refresh instead.
            if (!TextUtils.isEmpty(keyword)) {
                binding.etSearch.clearFocus()
                hideKeyboard(binding.etSearch)
                pageNo = 1
                getListData()
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
        // Mirrors the search button for the keyboard's search key; returning true consumes that
        // action and false leaves other actions to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索查询操作
                hideKeyboard(v)
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    keyword = binding.etSearch.text.toString().trim()
                    pageNo = 1
                    getListData()
                } else {
                    binding.refreshLayout.autoRefresh()
                }
                true
            } else {
                false
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only blank text clears the keyword, so refreshes and load-more then search with no
            // term; non-blank edits leave keyword unchanged until a search is submitted.
            override fun afterTextChanged(strText: Editable?) {
                if (TextUtils.isEmpty(strText.toString().trim())) {
                    keyword = ""
                }
            }
        })
    }

    /**
     * 隐藏输入法
     */
    protected fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Pull-to-refresh always restarts at page 1; load-more advances the page before fetching, and
     * the error observers step it back if that fetch fails.
     */
    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(
            binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1
                    getListData()
                }

                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                    pageNo++
                    getListData()
                }
            })
    }

    override fun lazyLoad() {
    }

    override fun attachVMClass(): Class<SearchChatViewModel> = SearchChatViewModel::class.java

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            // Both failure paths stop the refresh or load-more indicator so the layout is not left
            // spinning; a failed load-more asks for the same page again next time.
            if (binding.refreshLayout.isLoading) pageNo--
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            binding.refreshLayout.finishLoadMore()
            showToast(it)
        }
        // An expired session takes the same indicator and page rollback as an ordinary error, then
        // opens the login page.
        mViewModel.againLoginMsg.observe(this) {
            if (binding.refreshLayout.isLoading) pageNo--
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            binding.refreshLayout.finishLoadMore()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        // After a successful join request the pending row is marked "0" and redrawn, so its button
        // changes to the applied style and later taps only show a toast.
        mViewModel.onImGroupAddData.observe(this){
            //加群申请成功
            showToast("申请成功")
            if(itemPosition>-1){
                mAdapter.getItem(itemPosition).status="0"
            }
            mAdapter.notifyItemChanged(itemPosition)
        }
        mViewModel.onImGroupSearchData.observe(this) {
            // The indicator is finished before the data is applied, on every page.
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            // Page 1 replaces the whole list, and an empty result also resets the empty view.
            // Later pages append only when records came back, so an empty page 3 leaves the list
            // as it was.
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

    companion object {
        fun getInstance(): SearchGroupChatFragment {
            return SearchGroupChatFragment()
        }
    }

    /**
     * Binds one GroupBean row: avatar, name, member count and a join button whose label and color
     * follow the row's status.
     */
    inner class SearchChatAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.search_chat_team_item) {
        override fun convert(helper: BaseViewHolder, item: GroupBean) {
            GlideUtil.ImageHeadLoad(context, item.icon, helper.getView(R.id.headimg))
            helper.setText(R.id.name, item.name)
                .setText(R.id.usercnt, item.num.toString() + "/" + item.maxNum.toString())
            val tvBtnNext = helper.getView<RoundTextView>(R.id.tvBtnNext)
            // Status "0" gets a red applied label, "1" a grey already-in-group label, and any
            // other value the main-color join label.
            when (item.status) {
                "0" -> {
                    //已申请
                    helper.setText(R.id.tvBtnNext, "已申请")
                    tvBtnNext.setTextColor(getCompatColor(R.color.color_red))
                    tvBtnNext.delegate.setStrokeColor(getCompatColor(R.color.color_red))
                }
                "1" -> {
                    //已在群
                    helper.setText(R.id.tvBtnNext, "已在群")
                    tvBtnNext.setTextColor(getCompatColor(R.color.color_999999))
                    tvBtnNext.delegate.setStrokeColor(getCompatColor(R.color.color_999999))
                }
                else -> {
                    helper.setText(R.id.tvBtnNext, "加入群")
                    tvBtnNext.setTextColor(getCompatColor(R.color.main_color))
                    tvBtnNext.delegate.setStrokeColor(getCompatColor(R.color.main_color))
                }
            }

        }
    }
}
