/*
 * Shows a paged, refreshable list of chat friends and pending friend requests. From it the user
 * can accept or reject a request, open a chat with an accepted friend, or delete one after
 * confirming. Each action calls a view-model method, and the observers in initRequestObserver
 * update the adapter, using itemPosition and isYesNo saved at click time to know which row and
 * which action a response belongs to. Refresh, onResume and the search event reset pageNo to 1,
 * load-more raises it, and a failed load-more lowers it again. Every list request sends nameKey as
 * the keyword.
 */
package com.cn.elbevik.ui.message.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.FragmentChatListFriendsBinding
import com.cn.elbevik.ui.message.activity.ChatFriendsTeamViewModel
import com.cn.elbevik.ui.message.bean.ChaUserBean
import com.cn.elbevik.ui.message.view.RouterUtils
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ChatListFriendsFragment :
    BaseVMFragment<ChatFriendsTeamViewModel, FragmentChatListFriendsBinding>(R.layout.fragment_chat_list_friends) {
    companion object {
        fun getInstance(): ChatListFriendsFragment {
            return ChatListFriendsFragment()
        }
    }

    val mAdapter: ListAdapter by lazy { ListAdapter() }
    var mList: ArrayList<ChaUserBean> = arrayListOf()
    var nameKey: String = ""
    /**
     * Row of the last accept, reject or delete, or -1 before any. If a second action starts before
     * the first response arrives, both responses act on the later row.
     */
    var itemPosition = -1
    /**
     * 1 means accept, 0 means reject and -1 means no action yet; it picks the adapter update that
     * onImFriendOperaData applies.
     */
    var isYesNo = -1
    /**
     * The current user's id, read through Preference under the key "uid"; convert compares it with
     * toUserId.
     */
    var userId by Preference("uid", "")
    override fun attachVMClass()= ChatFriendsTeamViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = mAdapter
        // Binds the still empty list so the adapter holds the same data until the first response
        // replaces it.
        mAdapter.replaceData(mList)
        mAdapter.setEmptyView(R.layout.layout_order_empty)
        initRefreshLayout()

        mAdapter.addChildClickViewIds(R.id.tvBtnYes, R.id.tvBtnNo)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Row and choice are stored before the request so the response observer can update
            // this same row.
            itemPosition = position
            if (view.id == R.id.tvBtnYes) {
                isYesNo = 1 //1=同意
                mViewModel.onImFriendOperaMethod(item.userId!!, isYesNo)
            } else if (view.id == R.id.tvBtnNo) {
                isYesNo = 0 //0=拒绝;
                mViewModel.onImFriendOperaMethod(item.userId!!, isYesNo)
            }
        }
        setRxBusSubscription(RxBus.getDefault().toObservable(RxBusBean::class.java).compose(
            SchedulerTransformer()
        ).subscribe {
            // Only bus events whose id and sign are both 900000 are handled, and their anyBean
            // must be a String or the cast throws. With index 0 the list scrolls to the top and
            // autoRefresh runs _onRefresh, which loads page 1 with the new keyword. Other indices
            // only store the keyword for the next load.
            if (it.id == 900000 && it.sign == 900000) {
                nameKey = it.anyBean as String
                if (it.index == 0) {
                    binding.rvList.scrollToPosition(0)
                    binding.refreshLayout.autoRefresh()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 each time the fragment resumes, so changes made on other screens appear.
        pageNo = 1
        getListData()
    }

    var isInit = false;
    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // Raises pageNo before the request; the error observers lower it again if loading
                // fails.
                pageNo++
                getListData()
            }
        })
    }

    private fun getListData() {
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize
        map["keyword"] = nameKey
        val jsonStr = GsonUtil.mapToJsonStr(map)
        // If mapToJsonStr returns null, no request is sent.
        jsonStr?.let { mViewModel.onImFriendListMethod(it) }
    }

    override fun initClickListener() {
        super.initClickListener()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position).friendStatus == "1") {
                RouterUtils.startToJumpSingleChat(
                    requireActivity(),
                    mAdapter.getItem(position).userId
                )
            } else {
                showToast("你们暂时还不是好友")
            }
        }
        mAdapter.setOnItemLongClickListener() { _, _, position ->
            if (mAdapter.getItem(position).friendStatus == "1") {
                XPopup.Builder(requireActivity()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(
                        ConfirmCancelPopView(
                            requireActivity(),
                            "提示",
                            "确定要删除该好友吗？",
                            {
                                // Saved so that onImFriendDeleteData removes this row once the
                                // server confirms the deletion.
                                itemPosition = position
                                val hashMap: HashMap<String, Any> = HashMap()
                                hashMap["friendId"] = mAdapter.getItem(position).userId!!
                                val jsonStr = GsonUtil.mapToJsonStr(hashMap)
                                jsonStr?.let { mViewModel.onImFriendDeleteMethod(it) }
                            },
                            {

                            })).show()

            }
            // true consumes the long click, so the row's click does not open the chat too
            true
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            // Every response path finishes the refresh or load-more indicator, so it stops on
            // errors as well as on data; a failed load-more asks for the same page again next time.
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
        mViewModel.onImFriendListData.observe(this) {
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            // Page 1 replaces the whole list, and null records become an empty list with the empty
            // view set again. Later pages append only non-empty results, so a page 3 with zero
            // records leaves the list unchanged.
            if (pageNo == 1) {
                if (it.data.records.isNullOrEmpty()) {
                    mAdapter.replaceData(it.data.records.orEmpty())
                    mAdapter.setEmptyView(R.layout.layout_order_empty)
                } else {
                    mAdapter.replaceData(it.data.records)
                }

            } else {
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.addData(it.data.records)
                }
            }
            isInit = true
        }
        mViewModel.onImFriendOperaData.observe(this) {
            // Rejecting removes the row. Accepting sets friendStatus to "1", so convert hides both
            // buttons and tvApplying on the next bind.
            if (isYesNo > -1 && itemPosition > -1) {
                if (isYesNo == 0) {
                    mAdapter.remove(itemPosition)
                    mAdapter.notifyDataSetChanged()
                } else if (isYesNo == 1) {
                    mAdapter.data[itemPosition].friendStatus = "1"
                    mAdapter.notifyItemChanged(itemPosition)
                }
            }
        }
        mViewModel.onImFriendDeleteData.observe(this) {
            if (itemPosition > -1) {
                // The id is read before removeAt because the row is gone afterwards. It is posted
                // on the bus with id and sign 300008 so other subscribers can react to the
                // deletion.
                val friendId = mAdapter.getItem(itemPosition).userId
                mAdapter.removeAt(itemPosition)
                RxBus.getDefault().post(RxBusBean(300008, 300008, friendId))
            }
            mAdapter.notifyItemChanged(itemPosition)
        }

    }

    override fun lazyLoad() {


    }

    inner class ListAdapter :
        BaseQuickAdapter<ChaUserBean, BaseViewHolder>(R.layout.chat_friends_item) {

        override fun convert(holder: BaseViewHolder, item: ChaUserBean) {
            // Runs for each visible row; setGone with true hides a view and with false shows it.
            GlideUtil.ImageHeadLoad(context, item.avatar, holder.getView(R.id.avatar))
            holder.setText(R.id.nickname, item.nickname)
            when (item.friendStatus) {
                "0" -> {
                    // Status "0" is a pending request. If toUserId equals the current uid, the
                    // request was sent to this user, so Yes and No are shown and tvApplying is
                    // hidden. Otherwise the request is outgoing, so only tvApplying is shown.
                    if (item.toUserId == userId) {
                        holder.setGone(R.id.tvBtnYes, false)
                            .setGone(R.id.tvBtnNo, false)
                            .setGone(R.id.tvApplying, true)
                    } else {
                        holder.setGone(R.id.tvBtnYes, true)
                            .setGone(R.id.tvBtnNo, true)
                            .setGone(R.id.tvApplying, false)
                    }
                }
                "1" -> {
                    // An accepted friend shows none of the three request views, and any unknown
                    // status is treated the same way.
                    holder.setGone(R.id.tvBtnYes, true)
                        .setGone(R.id.tvBtnNo, true)
                        .setGone(R.id.tvApplying, true)
                }
                else -> {
                    holder.setGone(R.id.tvBtnYes, true)
                        .setGone(R.id.tvBtnNo, true)
                        .setGone(R.id.tvApplying, true)
                }

            }

        }
    }
}
