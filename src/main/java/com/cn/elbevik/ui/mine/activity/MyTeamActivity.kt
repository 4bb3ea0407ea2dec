/*
 * Shows the user's community as a header of summary figures and a paged list of member rows.
 * initView sets up the RecyclerView and refresh layout, then asks the view model for the header
 * data and page 1 of the list. Pull-to-refresh repeats both requests, while load-more only raises
 * pageNo and fetches the next page. Replies arrive through LiveData observed in
 * initRequestObserver, which fills the header, replaces the list on page 1 and appends on later
 * pages. pageNo is shared state: it is set before each request, read again when the reply arrives,
 * and stepped back by the error paths after a failed load-more.
 */
package com.cn.elbevik.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityMyTeamBinding
import com.cn.elbevik.ui.mine.bean.CommunityBean
import com.cn.elbevik.view.NotDataView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.HashMap

/**
 * 我的社区
 * */
class MyTeamActivity: BaseVMActivity<MyTeamViewModel, ActivityMyTeamBinding>() {

    /**
     * Empty-state view built once in initView; it is force-unwrapped in the page observer, so it
     * must exist before the first page-1 reply is handled.
     */
    private var notDataView: View? = null
    private val mAdapter by lazy { ListAdapter() }
    /**
     * Backing list given to the adapter by setNewInstance; later changes go through the adapter's
     * replaceData and addData.
     */
    var mList = ArrayList<CommunityBean>()

    override fun initView() {
        binding.bar.topTitle.text = "我的社区"
        binding.bar.topLeftView.setOnClickListener() {
            finish()
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        mAdapter.setNewInstance(mList)

        notDataView = NotDataView.notDataView(this, binding.rvList, binding.refreshLayout, "暂无数据")

        initRefreshLayout()

        // The header and the list come from two separate requests, each handled by its own
        // observer.
        mViewModel.onMyCommunityTopMethod()
        // pageNo must be 1 before getListData runs, because it is read into the request body and
        // again by the reply observer to choose between replace and append.
        pageNo = 1
        getListData()
    }

    private fun initRefreshLayout() {
        RefreshHelper.initRefreshLayout(binding.refreshLayout,
            object : CustomRefreshListener() {
                override fun _onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel.onMyCommunityTopMethod()
                    pageNo = 1
                    getListData()
                }
                override fun _onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before fetching so the request asks for the next page; the error
                    // observers undo this if that page fails.
                    pageNo++
                    getListData()
                }
            })
    }

    /**
     * Builds the paging body from pageNo as "current" and pageSize as "size", turns it into a JSON
     * string and sends it; if GsonUtil returns null, no request is made. Example: after two
     * load-mores pageNo is 3, so the body carries current 3.
     */
    private fun getListData() {
        val map = HashMap<String, Any>()
        map["current"] = pageNo
        map["size"] = pageSize

        val json = GsonUtil.mapToJsonStr(map)
        json?.let {
            mViewModel.onMyCommunityPageMethod(json)
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()

        mViewModel.apply {
            errorMsg.observe(this@MyTeamActivity) {
                dismissLoading()
                // Stops the refresh spinner, which would otherwise keep turning after a failed
                // request; a failed load-more stops its footer and asks for the same page again next time.
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast(it)
            }
            // Same cleanup as errorMsg, then opens the login page instead of only showing a
            // message.
            againLoginMsg.observe(this@MyTeamActivity){
                dismissLoading()
                binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) pageNo--
                binding.refreshLayout.finishLoadMore()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            onMyCommunityTopData.observe(this@MyTeamActivity){
                binding.levelStr.text = it.data.levelStr
                // Valid direct count over total direct count, for example 3 / 10.
                binding.validDirectNumTotalDirectNum.text = "${it.data.validDirectNum} / ${it.data.totalDirectNum}"
                binding.contributionValue.text = it.data.contributionValue
                binding.communityContributionValue.text = it.data.communityContributionValue
            }

            onMyCommunityPageData.observe(this@MyTeamActivity){
                // Passes the current page number to RefreshHelper to end the refresh or load-more
                // indicator.
                RefreshHelper.finishRefresh(binding.refreshLayout, pageNo)

                // Page 1, from the first load or a pull-to-refresh, replaces every row, and a null
                // or empty page 1 also shows notDataView. A later page is appended, and an empty
                // later page leaves the list unchanged.
                if(pageNo == 1) {
                    if(it.data.records.isNullOrEmpty()) {
                        mAdapter.replaceData(it.data.records)
                        mAdapter.setEmptyView(notDataView!!)
                    }else {
                        mAdapter.replaceData(it.data.records)
                    }
                }else{
                    if(!it.data.records.isNullOrEmpty()) {
                        mAdapter.addData(it.data.records)
                    }
                }
            }
        }
    }

    //列表适配器
    inner class ListAdapter: BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.my_team_list_item) {
        override fun convert(helper: BaseViewHolder, item: CommunityBean) {
            GlideUtil.ImageHeadLoad(context, item.avatar, helper.getView(R.id.avatar))

            // isClock shows as done only when it equals 1; any other value shows as not done.
            helper.setText(R.id.mobile, item.mobile)
                .setText(R.id.nickname, item.nickname)
                .setText(R.id.levelStr, item.levelStr)
                .setText(R.id.directCount, item.directCount.toString())
                .setText(R.id.communityContribution, item.communityContribution)
                .setText(R.id.isClock, if(item.isClock == 1) "已完成" else "未完成")
                .setText(R.id.contribution, item.contribution)

            // isAuth of 1 selects the verified icon and any other value the unverified one; both
            // branches set an image because a recycled holder may still show the previous row's
            // icon.
            if (item.isAuth == 1) {
                helper.getView<ImageView>(R.id.imageIsAuth).setImageResource(R.drawable.icon_is_auth)
            } else {
                helper.getView<ImageView>(R.id.imageIsAuth).setImageResource(R.drawable.icon_is_auth_false)
            }
            val view = helper.getView<View>(R.id.btnPhone)
            // Debounced click: ignore repeats within 1000 ms, then open the dialer
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val currentTime = System.currentTimeMillis()
                    // Views that implement Checkable skip the 1000 ms wait; the last click time is
                    // stored per view through lastClickTime.
                    if (currentTime - view.lastClickTime > 1000 || view is Checkable) {
                        view.lastClickTime = currentTime

                        val intent = Intent()
                        intent.action = Intent.ACTION_DIAL
                        // Opens the dialer with the row's number filled in; ACTION_DIAL does not
                        // place the call itself.
                        intent.data = Uri.parse("tel:" + item.mobile)
                        startActivity(intent)
                    }
                }
            })
        }
    }

    override fun attachVMClass(): Class<MyTeamViewModel> {
        return MyTeamViewModel::class.java
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_my_team
    }
}
