/*
 * Shows a paged list of people asking to join the group whose id arrives as the "gid" extra, and
 * lets the user approve them. initView reads that id, wires the back button, the list, its row and
 * button clicks and pull-to-refresh, then asks the view model for page 1. initRequestObserver
 * turns the view model's answers into list changes. pageNo is shared state: refresh sets it to 1,
 * load-more raises it, and the list observer reads it to choose between replacing and appending
 * rows.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityGroupApplysBinding
import com.cn.elbevik.ui.message.bean.GroupUserInfoBean
import com.cn.elbevik.view.NotDataView
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.ArrayList

class GroupApplyListActivity : BaseVMActivity<GroupApplyListViewModel,ActivityGroupApplysBinding>() {

    /**
     * One adapter instance, shared by initView, which wires it, and the observers, which change
     * its rows.
     */
    private val mAdapter: ChatListAdapter by lazy { ChatListAdapter() }

    var bundle: Bundle? = null
    var mList = ArrayList<GroupUserInfoBean>()//入群申请列表
    private var notDataView: View? = null

    /**
     * The approved applicant's row, found by userId when the agree answer arrives; -1 when it is
     * no longer listed, and then nothing is removed.
     */
    var itemPosition = -1

    /**
     * Empty until initView reads the extra; it is sent with both the list request and the agree
     * request.
     */
    var gid :String=""
    override fun attachVMClass(): Class<GroupApplyListViewModel> {
        return GroupApplyListViewModel::class.java
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_group_applys
    }

    override fun initView() {

        bundle = intent.extras

        // The `!!` throws when the activity starts with no extras at all, while a missing "gid"
        // key gives "".
        gid=bundle!!.getString("gid","")

        binding.bar.topTitle.setText("申请群聊列表")

        val  topLeftView = binding.bar.topLeftView
        topLeftView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores a second tap within 1000 ms unless the view is Checkable, so taps at 0
                // ms and 600 ms close the screen only once.
                if (currentTimeMillis - topLeftView.lastClickTime > 1000 || topLeftView is Checkable) {
                    topLeftView.lastClickTime = currentTimeMillis

                    finish()

                }
            }

        })


        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)
        //暂无数据状态
        notDataView = NotDataView.notDataView(this, binding.rvList, binding.refreshLayout, "暂无数据")


        // Opens ChatSetSingleActivity for the tapped applicant, passing their userId under
        // "userIdTa".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle=Bundle()
            bundle.putString("userIdTa", mAdapter.getItem(position).userId)
            startActivity(ChatSetSingleActivity().javaClass,bundle)
        }



        mAdapter.addChildClickViewIds(R.id.tvBtnNo,R.id.tvBtnYes)
        // The position is stored here, but the agree observer looks the row up again by userId
        // rather than trusting this index.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            itemPosition=position
            when (view.id) {
                R.id.tvBtnNo -> {

                }
                R.id.tvBtnYes -> {

                    // The row stays in the list until onImGroupAgreeData answers; a failure only
                    // reaches errorMsg.
                    mViewModel.onImGroupAgreeMethod(gid ,mAdapter.getItem(position).userId)

                }
            }
        }

        initRefreshLayout()
        // pageNo is set to 1 before the first request so its answer replaces the rows rather than
        // appending them.
        pageNo = 1
        getListData()
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getListData()
            }

            override fun _onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; if that page fails, the error observers lower it
                // again.
                pageNo++
                getListData()
            }
        })
    }

    private fun getListData() {
        mViewModel.onImGroupApplyListMethod(gid,pageNo,pageSize)
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            // Stops the refresh spinner on failure too, otherwise it keeps spinning; a failed
            // load-more stops its footer and asks for the same page again next time.
            errorMsg.observe(this@GroupApplyListActivity) {
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }

            againLoginMsg.observe(this@GroupApplyListActivity) {
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            onImGroupAgreeData.observe(this@GroupApplyListActivity) {
                showToast("同意成功")

                //同意成功 删除条目
                itemPosition = mAdapter.data.indexOfFirst { bean -> bean.userId == it }
                // indexOfFirst gives -1 when no row has the approved userId, and then nothing is
                // removed.
                if (itemPosition>-1){
                    mAdapter.removeAt(itemPosition)
                    mAdapter.notifyItemChanged(itemPosition)
                }


                //移除后 如果数据为空加载暂无数据
                if (mAdapter.data.isNullOrEmpty()) {
                    // Shows the empty view once the last applicant has been removed.
                    mAdapter.setEmptyView(notDataView!!)
                }
            }

            onImGroupApplyListData.observe(this@GroupApplyListActivity) {
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo);

                // Page 1 replaces every row, so a refresh drops applicants already handled; a null
                // or empty page 1 clears the list and shows the empty view.
                if (pageNo == 1) {
                    it.data.records.also {
                        if (it.isNullOrEmpty()) {
                            mAdapter.replaceData(it.orEmpty())
                            mAdapter.setEmptyView(notDataView!!)
                        } else {
                            mAdapter.replaceData(it)
                        }
                    }

                } else {
                    // Later pages only append, and a null or empty page leaves the current rows
                    // unchanged.
                    it.data.records.also {
                        if (!it.isNullOrEmpty()){
                            mAdapter.addData(it)
                        }
                    }
                }
            }


        }
    }






    /**
     * Binds each applicant to an apply_list_item row: GlideUtil loads the avatar and the nickname
     * text is set.
     */
    inner class ChatListAdapter :
        BaseQuickAdapter<GroupUserInfoBean, BaseViewHolder>(R.layout.apply_list_item) {

        override fun convert(helper: BaseViewHolder, item: GroupUserInfoBean) {

            GlideUtil.ImageHeadLoad(context, item.avatar, helper.getView(R.id.avatar))

            helper.setText(R.id.nickname,item.nickname)

        }
    }
}
