/*
 * Shows a paged, searchable list of team groups. Each page is loaded through the ViewModel's
 * onImGroupListMethod and drawn by an inner BaseQuickAdapter. A load can start from onResume,
 * pull-to-refresh, load-more or a keyword event on RxBus, and each of these goes through
 * getListData, which reads the shared pageNo and nameKey. Results and failures come back through
 * LiveData observers set in initRequestObserver. These end the refresh state, then either replace
 * the list on page 1 or append later pages. Tapping a row opens the group, and tapping its apply
 * badge opens that group's apply list.
 */
package com.cn.elbevik.ui.message.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentChatListTeamBinding
import com.cn.elbevik.ui.message.activity.ChatFriendsTeamViewModel
import com.cn.elbevik.ui.message.activity.GroupApplyListActivity
import com.cn.elbevik.ui.message.bean.GroupBean
import com.cn.elbevik.ui.message.view.RouterUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ChatListTeamFragment : BaseVMFragment<ChatFriendsTeamViewModel, FragmentChatListTeamBinding>(
    R.layout.fragment_chat_list_team
) {

    // 是否完成初始化
    var isInit = false

    companion object {
        /**
         * Creates the fragment with no arguments; the keyword arrives later over RxBus, and data
         * loads in onResume.
         */
        fun getInstance(): ChatListTeamFragment {
            return ChatListTeamFragment()
        }
    }

    private val mAdapter by lazy { ListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        // mList is empty here, so the list stays blank until the first response arrives.
        mAdapter.replaceData(mList)
        mAdapter.setEmptyView(R.layout.layout_order_empty)
        // Registers the apply badge so that taps on it reach the child click listener rather than
        // the row click listener.
        mAdapter.addChildClickViewIds(R.id.tvBtnSub)

        //刷新布局初始化
        initRefreshLayout()

        // 搜索关键字变化时回到顶部并刷新
        setRxBusSubscription(RxBus.getDefault().toObservable(RxBusBean::class.java)
            .compose(SchedulerTransformer()).subscribe{
                // Only events that carry 900000 in both id and sign are handled, and anyBean must
                // be a String or the cast throws. The key is always stored, but only index 0
                // scrolls to the top and triggers a refresh; for any other index the new key is
                // simply used on the next load.
                if(it.id == 900000 && it.sign == 900000){
                    nameKey  = it.anyBean as String
                    if(it.index == 0){
                        binding.rvList.scrollToPosition(0)
                        binding.refreshLayout.autoRefresh()
                    }
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, page 1 is reloaded with the current keyword, so rows from
        // deeper pages are replaced once the response arrives.
        pageNo = 1
        getListData()
    }

    /**
     * 下拉刷新的处理
     */
    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // The page number advances before the request; a failed request rolls it back.
                pageNo++
                getListData()
            }
        })
    }

    var mList: ArrayList<GroupBean> = ArrayList()
    var nameKey = ""

    /**
     * Builds the request body from pageNo, pageSize and nameKey; for example, page 2 with no
     * keyword sends current 2 and keyword "". If the JSON conversion returns null, no request is
     * made and no observer fires.
     */
    private fun getListData() {
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize
        map["keyword"] = nameKey
        val jsonStr = GsonUtil.mapToJsonStr(map)
        jsonStr?.let { mViewModel.onImGroupListMethod(it) }
    }


    override fun initClickListener() {
        super.initClickListener()
        //==========================================adapter增加监听
        mAdapter.setOnFastClickListener { _, position: Int ->
            RouterUtils.startToJumpGoup(requireActivity(),mAdapter.getItem(position).tid)
        }

        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = mAdapter.getItem(position)
            when(view.id){
                R.id.tvBtnSub -> {
                    val bundle = Bundle()
                    // GroupApplyListActivity receives the group id under the key "gid".
                    bundle.putString("gid", mAdapter.getItem(position).groupId)
                    startActivity(GroupApplyListActivity().javaClass,bundle)
                }
            }
        }
    }

    override fun lazyLoad() {
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            errorMsg.observe(this@ChatListTeamFragment) {
                // Each outcome first ends the pending refresh or load-more, so the indicator does
                // not stay spinning on error or expired login; a failed load-more asks for the
                // same page again next time.
                if (binding.refreshLayout.isLoading) pageNo--
                RefreshHelper.finishRefresh(binding.refreshLayout,pageNo)
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }
            againLoginMsg.observe(this@ChatListTeamFragment) {
                // Winds down the refresh the same way errorMsg does, then sends the user to the
                // login page.
                if (binding.refreshLayout.isLoading) pageNo--
                RefreshHelper.finishRefresh(binding.refreshLayout,pageNo)
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            onImGroupListData.observe(this@ChatListTeamFragment) { response ->
                RefreshHelper.finishRefresh(binding.refreshLayout,pageNo)
                // Page 1 replaces the whole list, so a refresh or a new search drops the old rows;
                // an empty page 1 clears the list and shows the empty view.
                if (pageNo == 1) {
                    if (response.data.records.isNullOrEmpty()) {
                        mAdapter.replaceData(response.data.records.orEmpty())
                        mAdapter.setEmptyView(R.layout.layout_order_empty)
                    } else {
                        mAdapter.replaceData(response.data.records)
                    }
                } else {
                    // An empty later page leaves the current list unchanged.
                    if (!response.data.records.isNullOrEmpty()) {
                        mAdapter.addData(response.data.records)
                    }
                }
            }

        }
    }



    override fun attachVMClass() = ChatFriendsTeamViewModel::class.java

    inner class ListAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(
        R.layout.chat_team_item, null
    ) {
        override fun convert(holder: BaseViewHolder, item: GroupBean) {
            GlideUtil.ImageHeadLoad(context,item.icon,holder.getView<ImageView>(R.id.icon))
            holder.setText(R.id.name,item.name)
                .setGone(R.id.tvBtnSub,item.applyNum <= 0)
                .setText(R.id.tvBtnSub,"有"+item.applyNum+"人申请")

        }

    }


}
