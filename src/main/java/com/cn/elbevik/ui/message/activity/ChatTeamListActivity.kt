/*
 * Shows a paged list of a group chat's members and, in removal mode, lets the user tick members
 * and ask the view model to remove them. initView reads groupId, sign and role from the intent
 * extras, wires up the adapter, refresh layout and row taps, then requests page 1. getListData
 * sends groupId and the shared pageNo to the view model. The member-data observer replaces the
 * list on page 1 and appends later pages, while the error and login-expiry observers roll pageNo
 * back after a failed load-more. Tick state lives on the list items themselves, so the row taps,
 * the button label and the remove request all read it from the adapter data.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityChatGroupListBinding
import com.cn.elbevik.ui.message.bean.GroupUserInfoBean
import com.cn.elbevik.utils.StringUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ChatTeamListActivity : BaseVMActivity<ChatSetViewModel, ActivityChatGroupListBinding>() {

    /**
     * The adapter is an inner class, so its row binding reads this activity's current sign and
     * role.
     */
    private val mAdapter: ChatAdapter by lazy { ChatAdapter() }

    var bundle: Bundle? = null

    var mList = arrayListOf<GroupUserInfoBean>()

    var groupId: String? = ""
    var keyword = ""
    /**
     * Both sign and role come from the intent extras and fall back to 0 when the key is absent.
     */
    var sign: Int = 0//0,查看；1,移除
    var role: Int = 0//群主／管理员

    override fun attachLayoutRes(): Int {
        return R.layout.activity_chat_group_list
    }

    override fun initView() {
        // The double-bang throws if the activity is started without extras. getString with a
        // default keeps groupId non-null, so the later groupId!! calls hold.
        bundle = intent.extras!!
        groupId = bundle!!.getString("groupId", "")
        sign = bundle!!.getInt("sign", 0)
        role = bundle!!.getInt("role", 0)
        binding.topLeftView.setOnClickListener { finish() }
        binding.topTitle.text = "群聊成员"
        // The remove button shows only in removal mode and starts at a count of zero.
        if (sign == 1) {
            binding.tvBtnCheck.visibility = View.VISIBLE
            binding.tvBtnCheck.text = "移除(0)"
        } else {
            binding.tvBtnCheck.visibility = View.GONE
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            // Removal mode only, and only rows whose checkbox shows (not the owner's, nor an
            // admin's when acting as admin): a tap flips the row's check flag, then the button
            // count is recounted from the whole list.
            if (sign == 1 && mAdapter.data[i].role != 2 && !(role == 1 && mAdapter.data[i].role == 1)) {
                mAdapter.data[i].isCheck = !mAdapter.data[i].isCheck
                mAdapter.notifyItemChanged(i)

                binding.tvBtnCheck.text = "移除(" + checkedUserIds().size + ")"
            }
        }
        initRefreshLayout()
        // pageNo is reset before the first fetch so that the data observer treats the reply as a
        // replacement, not an append.
        pageNo = 1
        getListData()
    }

    //选中的成员userId
    fun checkedUserIds(): MutableList<String> {
        val mIdList: MutableList<String> = ArrayList()
        for (i in mAdapter.data.indices) {
            if (mAdapter.data[i].isCheck) {
                mIdList.add(mAdapter.data[i].userId)
            }
        }
        return mIdList
    }

    private fun initRefreshLayout() {
        val refreshLayout: SmartRefreshLayout = binding.refreshLayout
        RefreshHelper.initRefreshLayout(refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; the error observers undo this if the
                // load fails while loading more.
                pageNo++
                getListData()
            }
        })
    }

    private fun getListData() {
        mViewModel.onImGroupAllListMethod(groupId!!, pageNo, pageSize)
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnCheck.setSingleClickListener {
            val idList = checkedUserIds()
            // With nothing ticked, only a toast is shown and no request is sent.
            if (idList.size > 0) {
                var toUserIds = StringUtil.convertListToString(idList)

                // The ticked ids are joined into one string by StringUtil. The double-bang throws
                // if that call returns null.
                mViewModel.onImGroupKickMethod(groupId!!, toUserIds!!)
            } else {
                showToast("请选择您要移除群到好友...")
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, {
            // Errors must stop the refresh spinner, or it keeps running; a failed load-more stops
            // its footer and asks for the same page again next time.
            binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast(it)
        })
        mViewModel.againLoginMsg.observe(this, {
            // This does the same spinner stop and page rollback as the error observer, then opens
            // the login page.
            binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading) pageNo--
            binding.refreshLayout.finishLoadMore()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()

        })
        //移除群成员
        mViewModel.onImGroupKickData.observe(this, {
            // After a successful removal the screen closes rather than reloading the list.
            showToast("移除成功")
            finish()

        })
        //群成员列表
        mViewModel.onImGroupAllListData.observe(this, {
            RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)
            // Page 1 replaces the data, so a pull-to-refresh also clears every tick. Later pages
            // are appended only when they hold records.
            if (pageNo == 1) {
                mAdapter.replaceData(it.data.records)
            } else {
                if (!it.data.records.isNullOrEmpty()) {
                    mAdapter.addData(it.data.records)
                }
            }
        })
    }

    override fun attachVMClass(): Class<ChatSetViewModel> {
        return ChatSetViewModel::class.java
    }

    /**
     * 列表
     */
    inner class ChatAdapter : BaseQuickAdapter<GroupUserInfoBean, BaseViewHolder>(R.layout.friends_check_item) {
        override fun convert(helper: BaseViewHolder, item: GroupUserInfoBean) {
            GlideUtil.ImageHeadLoad(context, item.avatar, helper.getView(R.id.avatar))
            helper.setText(R.id.nickname, item.nickname)
            val isCheck = item.isCheck
            val imageView = helper.getView<ImageView>(R.id.isCheck)
            if (isCheck) {
                imageView.setImageResource(R.drawable.check_true_red)
            } else {
                imageView.setImageResource(R.drawable.check_false_red)
            }
            // The role label is hidden unless the member's role is 1 or 2. For example, a member
            // with role 0 gets setGone true.
            helper.setGone(R.id.tvRole, !(item.role == 2 || item.role == 1))
            if (item.role == 2) {
                helper.setText(R.id.tvRole, "群主")
            } else if (item.role == 1) {
                helper.setText(R.id.tvRole, "管理员")
            }


            // The checkbox is hidden in view mode. When the viewer has role 2, every row except
            // role-2 members shows it. When the viewer has role 1, only members with neither role
            // 1 nor role 2 show it. For any other viewer role, visibility is left untouched. This
            // matches the rows the item click lets the user toggle.
            if (sign == 0) {
                helper.setGone(R.id.isCheck, true)
            } else if (sign == 1) {
                if (role == 2) {
                    if (item.role == 2) {
                        helper.setGone(R.id.isCheck, true)
                    } else {
                        helper.setGone(R.id.isCheck, false)
                    }
                } else if (role == 1) {
                    if (item.role == 2 || item.role == 1) {
                        helper.setGone(R.id.isCheck, true)
                    } else {
                        helper.setGone(R.id.isCheck, false)
                    }
                }
            }


        }
    }


}
