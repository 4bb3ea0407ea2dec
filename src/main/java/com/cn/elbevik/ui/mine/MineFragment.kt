/*
 * Shows the user's profile screen and keeps it in step with the center data from MineViewModel.
 * Each onResume and each pull-to-refresh requests that data. The success observer fills the
 * header, balances and direct count, saves the user through UserManager, and copies order badge
 * counts onto a fixed five-entry order grid. Two grids share one item layout: order states and a
 * four-entry common menu. Taps map a grid position or menu name to another activity. Every
 * observer path stops the refresh spinner, and the expired-login path also sends the user to the
 * login page.
 */
package com.cn.elbevik.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.copyText
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.openActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.ext.visible
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.widget.CustomRefreshListener
import com.cn.prisator.widget.RefreshHelper
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.FragmentMineBinding
import com.cn.elbevik.ui.mine.activity.AddressActivity
import com.cn.elbevik.ui.mine.activity.InvitePageActivity
import com.cn.elbevik.ui.mine.activity.MyAssetsActivity
import com.cn.elbevik.ui.mine.activity.MyTeamActivity
import com.cn.elbevik.ui.mine.activity.OrderActivity
import com.cn.elbevik.ui.mine.activity.RealNameAuthActivity
import com.cn.elbevik.ui.mine.activity.SetUpActivity
import com.cn.elbevik.ui.mine.bean.LocalCommonMenuBean
import com.cn.elbevik.ui.mine.bean.LocalOrderMenuBean
import com.cn.elbevik.ui.mine.bean.UserInfoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Latest center data, set only by the onMyCenterDataData observer and null until the first
     * response arrives.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Display order of the order states. A tapped item's index becomes OrderActivity's "position"
     * extra, and the observer finds entries by these exact names, so renaming or reordering
     * affects both.
     */
    private val localOrderList = ArrayList<LocalOrderMenuBean>().apply {
        add(LocalOrderMenuBean(icon = R.drawable.ic_mine_menu_unpaid, name = "待付款"))
        add(LocalOrderMenuBean(icon = R.drawable.ic_mine_menu_send, name = "待发货"))
        add(LocalOrderMenuBean(icon = R.drawable.ic_mine_menu_wait, name = "待收货"))
        add(LocalOrderMenuBean(icon = R.drawable.ic_mine_menu_received, name = "已收货"))
        add(LocalOrderMenuBean(icon = R.drawable.ic_mine_menu_after_sale, name = "退换货"))

    }
    /**
     * Built eagerly with the fixed order list, while the common adapter is created lazily and
     * filled in initData.
     */
    private val localOrderAdapter = LocalOrderAdapter().apply { setNewInstance(localOrderList) }
    private val localCommonAdapter by lazy { LocalCommonAdapter() }
    /**
     * Refetches center data whenever the fragment returns to the foreground, not only on
     * pull-to-refresh.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.onMyCenterDataMethod()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRefreshLayout()
        // Runs once when the view is set up, apart from the center data request that onResume
        // triggers.
        mViewModel.onSyncMethod()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(false) //禁止上拉加载
        RefreshHelper.initRefreshLayout(binding.refreshLayout, object : CustomRefreshListener() {
            override fun _onRefresh(refreshLayout: RefreshLayout) {


                // The spinner started here is stopped by the success, error or expired-login
                // observer, whichever fires.
                mViewModel.onMyCenterDataMethod()

            }

            // Left empty because load-more is turned off above.
            override fun _onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

    }

    override fun initData() {
        super.initData()
        // Five columns give the five order states a single row; the common menu below uses four
        // columns for its four entries.
        binding.rvOrder.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.rvOrder.adapter = localOrderAdapter

        binding.rvCommon.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.rvCommon.adapter = localCommonAdapter

        localCommonAdapter.setNewInstance(localCommonList())
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.tvBtnOrder.setSingleClickListener {
            requireActivity().openActivity(
                    OrderActivity::class.java

            )
        }
        binding.tvInviteCode.setSingleClickListener {
            // Copies the code from the latest response, or an empty string if no response has
            // arrived yet.
            copyText(requireActivity(), userInfo?.code ?: "")
        }

        binding.btnXiaoFeiJuan.setSingleClickListener {
            // The 消费卷 button sends "index" 0 and the 消费卡 button sends 1. llCoupon below sends no
            // index, so the assets screen opens on its first tab.
            requireActivity().openActivity(MyAssetsActivity::class.java, mutableListOf("index" to 0))
        }

        binding.btnXiaoFeiKa.setSingleClickListener {
            requireActivity().openActivity(MyAssetsActivity::class.java, mutableListOf("index" to 1))
        }

        binding.llCoupon.setSingleClickListener {
            requireActivity().openActivity(
                    MyAssetsActivity::class.java,
            )
        }
        // The 直推 figure (directNum) opens 我的社区, my direct members.
        binding.tvDirectNum.setSingleClickListener {
            requireActivity().openActivity(MyTeamActivity::class.java)
        }
        //订单
        localOrderAdapter.setOnItemClickListener { adapter, view, position ->
            activity?.let {
                // The index follows localOrderList, so tapping 待发货 sends position 1 and 退换货 sends
                // 4.
                startActivity(Intent(it, OrderActivity::class.java).putExtra("position", position))
            }
        }
        // Dispatches on the tapped entry's name, so each branch label must match a string built in
        // localCommonList exactly.
        localCommonAdapter.setOnItemClickListener { adapter, view, position ->
            when (localCommonAdapter.data[position].name) {
                "实名认证" -> {
                    startActivity(RealNameAuthActivity().javaClass)
                }

                "地址管理" -> {
                    startActivity(AddressActivity().javaClass)
                }

                "邀请好友" -> {
                    startActivity(InvitePageActivity().javaClass)
                }

                "设置" -> {
                    startActivity(SetUpActivity().javaClass)
                }

                "在线客服" -> {

                }

            }

        }
    }

    /**
     * Insertion order sets the grid layout: 实名认证, 邀请好友, 地址管理, 设置, one row of four.
     */
    private fun localCommonList(): MutableList<LocalCommonMenuBean> {
        val localCommonList = mutableListOf<LocalCommonMenuBean>()
        localCommonList.add(LocalCommonMenuBean(R.drawable.ic_mine_menu_renzheng, "实名认证"))
        localCommonList.add(LocalCommonMenuBean(R.drawable.ic_mine_menu_invite, "邀请好友"))
        localCommonList.add(LocalCommonMenuBean(R.drawable.ic_mine_menu_addresses, "地址管理"))
        localCommonList.add(LocalCommonMenuBean(R.drawable.ic_mine_menu_setup, "设置"))

        return localCommonList
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        // Hides the loading view and ends the refresh so the spinner does not stay up after a
        // failed request, then shows the message.
        mViewModel.errorMsg.observe(this, {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            showToast(it)
        })
        // An expired session is handled like an error for the UI, then routes to login.
        mViewModel.againLoginMsg.observe(this, {
            dismissLoading()
            binding.refreshLayout.finishRefresh()
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })
        mViewModel.onMyCenterDataData.observe(this, {
            binding.refreshLayout.finishRefresh()
            // Stored before the views are filled so the invite-code copy uses the same response
            // that is displayed.
            userInfo = it.data
            GlideUtil.ImageHeadLoad(requireActivity(), it.data.avatar, binding.ivHeader)
            binding.tvName.text = it.data.nickname
            binding.tvPhone.text = "手机号：${it.data.mobile}"
            binding.tvInviteCode.text = "邀请码：${it.data.code}"

            binding.tvTotalConsumeCoupon.text = it.data.totalConsumeCoupon
            binding.totalConsumeCard.text = it.data.totalConsumeCard
            binding.tvDirectNum.text = it.data.directNum.toString()
            // Persists the fetched user so other screens can read it through
            // UserManager.getUserInfo, which the log below echoes.
            UserManager.saveUserInfo(it.data)


            // Each order entry takes the badge field matching its name. For example, waitPay = 3
            // gives 待付款 a count of 3, shown as "3", while a refund count of 0 hides the 退换货 badge.
            val orderBadge = it.data.orderBadge
            localOrderAdapter.data.forEach { bean ->
                if (bean.name == "待付款")
                    bean.count = orderBadge.waitPay
                if (bean.name == "待发货")
                    bean.count = orderBadge.waitSend
                if (bean.name == "待收货")
                    bean.count = orderBadge.waitReceive
                if (bean.name == "已收货")
                    bean.count = orderBadge.received
                if (bean.name == "退换货")
                    bean.count = orderBadge.refund
            }
            // The counts were changed on the data objects themselves, so the whole grid is rebound
            // to show them.
            localOrderAdapter.notifyDataSetChanged()
            mViewModel.loge("userInfo:${UserManager.getUserInfo()}")

        })
    }

    override fun attachVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun lazyLoad() {
    }

    //我的订单
    inner class LocalOrderAdapter :
            BaseQuickAdapter<LocalOrderMenuBean, BaseViewHolder>(R.layout.layout_mine_menu_item) {
        /**
         * The badge is shown only for a positive count. Both branches set visibility because
         * recycled holders may still carry a previous item's state.
         */
        override fun convert(helper: BaseViewHolder, item: LocalOrderMenuBean) {
            val stvCount = helper.getView<ShapeTextView>(R.id.stvCount)
            helper.setImageResource(R.id.ivMenu, item.icon)
                    .setText(R.id.tvMenu, item.name)
            if (item.count > 0) {
                stvCount.visible()
                stvCount.text = item.count.toString()
            } else {
                stvCount.gone()
            }
        }
    }

    //常用菜单
    inner class LocalCommonAdapter :
            BaseQuickAdapter<LocalCommonMenuBean, BaseViewHolder>(R.layout.layout_mine_menu_item) {
        /**
         * Binds only the icon and label; common entries carry no count.
         */
        override fun convert(helper: BaseViewHolder, item: LocalCommonMenuBean) {
            helper.setImageResource(R.id.ivMenu, item.icon)
                    .setText(R.id.tvMenu, item.name)
        }
    }
}
