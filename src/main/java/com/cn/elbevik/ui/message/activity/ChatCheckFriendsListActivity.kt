/*
 * Shows a paged list of friends for one of two jobs, chosen by the "sign" extra: 1 creates a group
 * from the "name" and "type" extras, and 2 invites people into the group in "groupId". Pull to
 * refresh, load more and keyword search all set pageNo and call getListData, which posts a JSON
 * query through the view model; the list observer then replaces or appends rows in the adapter.
 * Tapping a row toggles its isCheck flag, and checkedUserIds reads those flags to update the
 * counter and to build the create or invite request. The accept and reject buttons store the row
 * position and decision first, so the friend-operation observer knows which row to update.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityChatCheckListBinding
import com.cn.elbevik.ui.message.bean.ChaUserBean
import com.cn.elbevik.ui.message.view.RouterUtils
import com.cn.elbevik.utils.StringUtil
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 创建群聊
 * 邀请进群
 */
class ChatCheckFriendsListActivity :
    BaseVMActivity<ChatCheckListViewModel, ActivityChatCheckListBinding>() {
    var bundle: Bundle? = null
    var sign = 0//1-创建群聊 2-邀请进群
    var type = 0//群聊类型
    var name = ""//群聊名称
    var groupId: String = ""
    private val mAdapter: ListAdapter by lazy {
        ListAdapter()
    }
    var mList = arrayListOf<ChaUserBean>()
    var keyword: String = ""
    /**
     * Row whose accept or reject button was tapped last; the result observer ignores responses
     * while this is still -1.
     */
    var itemPosition = -1
    /**
     * Set before the request goes out and read when the response arrives, so a second tap before
     * the response overwrites both this and itemPosition.
     */
    var isYesNo = -1//-1 默认值 0-不同意 1-同意
    override fun attachLayoutRes(): Int = R.layout.activity_chat_check_list

    override fun attachVMClass(): Class<ChatCheckListViewModel> =
        ChatCheckListViewModel::class.java

    /**
     * Reads the mode from the intent extras; bundle!! throws if the activity was started without
     * extras, and any sign other than 1 or 2 makes getListData send nothing.
     */
    override fun initView() {
        bundle = intent.extras
        sign = bundle!!.getInt("sign")
        if (sign == 1) {
            name = bundle!!.getString("name", "")
            type = bundle!!.getInt("type")
        } else if (sign == 2) {
            groupId = bundle!!.getString("groupId", "")
        }
        binding.rvList.layoutManager = LinearLayoutManager(this@ChatCheckFriendsListActivity)
        binding.rvList.adapter = mAdapter
        // Binds the empty list at start, so the empty view shows until the first page arrives.
        mAdapter.replaceData(mList)
        mAdapter.setEmptyView(R.layout.layout_order_empty)
        // Without registering these ids, setOnItemChildClickListener never fires for the accept
        // and reject buttons.
        mAdapter.addChildClickViewIds(R.id.tvBtnYes, R.id.tvBtnNo)

        initRefreshLayout()
        // Page 1 makes the list observer replace the rows rather than append to them.
        pageNo = 1
        getListData()
    }

    override fun initData() {
        super.initData()

        binding.apply {
            //创建 确定按钮
            tvBtnCheck.setText("确定(0)")

            topLeftView.setOnClickListener {
                hideKeyboard(etSearch)
                finish()
            }
            topTitle.setText("选择好友")

            tvBtnNext.setOnClickListener {
                if (TextUtils.isEmpty(binding.etSearch.text)) {
                    showToast("请输入邀请码/手机号")
                } else {
                    // Back to the first page so the search result replaces the current rows.
                    pageNo = 1
                    getListData()
                }
            }
            // 一进页面就打开键盘
            etSearch.isFocusable = true
            etSearch.isFocusableInTouchMode = true
            etSearch.requestFocus()
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the search starts.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.etSearch.text.toString().trim()
                    if (!TextUtils.isEmpty(keyword)) {
                        binding.etSearch.clearFocus()
                        hideKeyboard(etSearch)
                        pageNo = 1
                        getListData()
                    }
                }
                false
            }
        }
    }

    /**
     * Refresh restarts at page 1, and load more advances pageNo before asking; the error observers
     * step pageNo back if a load-more fails.
     */
    private fun initRefreshLayout() {
        val refreshLayout: SmartRefreshLayout = binding.refreshLayout
        RefreshHelper.initRefreshLayout(refreshLayout, object : CustomRefreshListener() {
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

    /**
     * Both modes call the same view model method; mode 2 also sends groupId and skips the request
     * entirely when it is empty. Example: mode 2, page 3, keyword "ab" sends current=3,
     * size=pageSize, keyword="ab" and the groupId.
     */
    private fun getListData() {
        //1-创建群聊 2-邀请进群
        if (sign == 1) {
            val params: MutableMap<String, Any?> = hashMapOf()
            params["current"] = pageNo
            params["size"] = pageSize
            params["keyword"] = keyword
            val json = GsonUtil.mapToJsonStr(params)
            json?.let {
                mViewModel.onImFriendListMethod(it)
            }
        } else if (sign == 2) {
            if (!TextUtils.isEmpty(groupId)) {
                val params: MutableMap<String, Any?> = hashMapOf()
                params["current"] = pageNo
                params["size"] = pageSize
                params["keyword"] = keyword
                params["groupId"] = groupId
                val json = GsonUtil.mapToJsonStr(params)
                json?.let {
                    mViewModel.onImFriendListMethod(it)
                }
            }
        }


    }


    override fun initClickListener() {
        super.initClickListener()

        // Only rows with friendStatus "1" can be ticked. In mode 2, rows already in the group are
        // ignored, and new ticks stop at 10: with 10 ticked, tapping a ticked row drops the count
        // to 9, while tapping an unticked row only shows the toast.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            var item = mAdapter.getItem(position)
            if (item.friendStatus == "1") {
                if (sign == 2) {
                    if (!item.inGroup) {
                        // 只限制新选中，取消选中始终允许
                        if (!item.isCheck && checkedUserIds().size >= 10) {
                            showToast("最多只能选择10个")
                        } else {
                            mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
                            mAdapter.notifyItemChanged(position)

                            binding.tvBtnCheck.setText("确定(" + checkedUserIds().size + ")")
                        }
                    }


                } else {
                    mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
                    mAdapter.notifyItemChanged(position)

                    binding.tvBtnCheck.setText("确定(" + checkedUserIds().size + ")")
                }
            }


        }
        // Position and decision are saved before the request so onImFriendOperaData can apply the
        // result to the right row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var item = mAdapter.getItem(position)
            itemPosition = position
            if (view.id == R.id.tvBtnYes) {
                isYesNo = 1//同意
                mViewModel.onImFriendOperaMethod(item.userId, isYesNo)
            } else if (view.id == R.id.tvBtnNo) {
                isYesNo = 0//不同意
                mViewModel.onImFriendOperaMethod(item.userId, isYesNo)
            }
        }
        // Stores the trimmed text as keyword before searching; an empty field does nothing.
        binding.tvBtnNext.setOnClickListener {
            keyword = binding.etSearch.text.toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                binding.etSearch.clearFocus()
                hideKeyboard(binding.etSearch)
                pageNo = 1
                getListData()
            }
        }
        // In mode 1 the group is created only after the user confirms in the popup; in mode 2 the
        // invite is sent at once. Both join the ticked ids with StringUtil.convertListToString.
        binding.tvBtnCheck.setSingleClickListener {
            //创建
            var checkedIds = checkedUserIds()
            if (checkedIds.size > 0) {
                if (sign == 1) {
                    XPopup.Builder(this@ChatCheckFriendsListActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(ConfirmCancelPopView(this@ChatCheckFriendsListActivity,
                            "提示",
                            "正在创建名为 ${name} 的群组，确定要继续吗？",
                            {
                                // checkedIds was captured when the button was tapped, so the popup
                                // sends that selection.
                                var userIds =
                                    StringUtil.convertListToString(checkedIds)
                                val params: MutableMap<String, Any?> = hashMapOf()
                                params["name"] = name
                                params["type"] = type
                                params["userIds"] = userIds.toString()
                                val json = GsonUtil.mapToJsonStr(params)
                                json?.let {
                                    mViewModel.onImGroupCreateMethod(it)
                                }
                            },
                            {}))
                        .show()
                } else if (sign == 2) {
                    //邀请 进群
                    var userIds = StringUtil.convertListToString(checkedIds)
                    mViewModel.onImGroupInviteMethod(groupId, userIds.toString())
                }
            } else {
                showToast("请选择您的好友进群")
            }

        }
    }

    /**
     * 获取被选中的id列表
     * @return List<String>
     */
    fun checkedUserIds(): List<String> {
        // Scans every adapter row in order and returns a new list of the ticked userIds, which is
        // empty when nothing is ticked.
        var list = arrayListOf<String>()
        var mList = mAdapter.data
        var i = 0
        while (i < mList.size) {
            if (mList[i].isCheck) {
                list.add(mList[i].userId)
            }
            i++
        }
        return list
    }



    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            errorMsg.observe(this@ChatCheckFriendsListActivity) {
                // The refresh or load-more indicator is stopped on failure too, otherwise it keeps
                // spinning; a failed load-more asks for the same page again next time.
                if (binding.refreshLayout.isLoading) pageNo--
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }
            againLoginMsg.observe(this@ChatCheckFriendsListActivity) {
                if (binding.refreshLayout.isLoading) pageNo--
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            // A reject removes the row; an accept sets friendStatus to "1", which hides the
            // buttons and lets the row be ticked.
            onImFriendOperaData.observe(this@ChatCheckFriendsListActivity, {
                if (isYesNo > -1 && itemPosition > -1) {
                    if (isYesNo == 0) {
                        mAdapter.remove(itemPosition)
                        // Refreshing the whole list after the removal keeps the later rows'
                        // positions in step with the data.
                        mAdapter.notifyDataSetChanged()
                    } else if (isYesNo == 1) {
                        mAdapter.data[itemPosition].friendStatus = "1";
                        mAdapter.notifyItemChanged(itemPosition);
                    }
                }

            })
            // Stops the refresh indicator for the current page before showing the rows; page 1
            // replaces the list, and later pages append.
            onImFriendListData.observe(this@ChatCheckFriendsListActivity, {
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)

                if (pageNo == 1) {
                    // This is true only when records is non-null and non-empty; null or empty
                    // takes the else branch, which binds an empty list.
                    if (it.data.records?.isNullOrEmpty() == false) {
                        mAdapter.replaceData(it.data.records)
                    } else {
                        mAdapter.replaceData(it.data.records.orEmpty())
                        // 设置空布局
                        mAdapter.setEmptyView(R.layout.layout_order_empty)
                    }
                    // The new rows come unticked, so the counter starts again from them.
                    binding.tvBtnCheck.setText("确定(" + checkedUserIds().size + ")")
                } else {
                    // An empty later page adds nothing, so the rows already shown stay in place.
                    if (it.data.records?.isNullOrEmpty() == false) {
                        mAdapter.addData(it.data.records)
                    }
                }
            })
            onImGroupCreateData.observe(this@ChatCheckFriendsListActivity, {

                // Opens the new group using the tid from the response, then closes this screen.
                RouterUtils.startToJumpGoup(
                    this@ChatCheckFriendsListActivity,
                    it.data.tid
                )
                finish()
            })
            // A successful invite closes the screen; the list is not reloaded.
            onImGroupInviteData.observe(this@ChatCheckFriendsListActivity, {
                showToast("拉入成功")
                finish()
            })
        }
    }

    /**
     * An inner class, so it can read the activity's sign when it binds each row.
     */
    inner class ListAdapter :
        BaseQuickAdapter<ChaUserBean, BaseViewHolder>(R.layout.chat_friends_check_item) {
        override fun convert(holder: BaseViewHolder, item: ChaUserBean) {
            GlideUtil.ImageHeadLoad(
                context,
                item.avatar,
                holder.getView<ImageView>(R.id.avatar)
            )   // 用户头像
            holder.setText(R.id.nickname, item.nickname)
            // The highlight view shows only for ticked rows.
            holder.setGone(R.id.isCheck, !item.isCheck)//高亮背景
            // Accept and reject show only for pending requests (status "0"); status "1" and every
            // other value hides them.
            if (item.friendStatus == "0") {
                holder.setGone(R.id.tvBtnYes, false)
                    .setGone(R.id.tvBtnNo, false)
            } else if (item.friendStatus == "1") {
                holder.setGone(R.id.tvBtnYes, true)
                    .setGone(R.id.tvBtnNo, true)
            } else {
                holder.setGone(R.id.tvBtnYes, true)
                    .setGone(R.id.tvBtnNo, true)
            }
            // The "already in group" marker appears only in invite mode, and only for rows whose
            // inGroup is true.
            if (sign == 2) {
                holder.setGone(R.id.tvExist, !item.inGroup)
            } else {
                holder.setGone(R.id.tvExist, true)
            }
        }
    }
}
