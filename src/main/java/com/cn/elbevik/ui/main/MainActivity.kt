/*
 * Hosts five pages in a ViewPager2 with swiping turned off. They can only be reached through the
 * bottom bar, and switchTab keeps the page and the bar's icons and colours in step. initData
 * starts four independent requests, and their observers act in whatever order the replies come: a
 * version popup, a system notice shown once per id, an IM login with the returned token, and the
 * user data kept in UserManager, whose order badge feeds the count bubble.
 */
package com.cn.elbevik.ui.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.ApkUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.ActivityMainBinding
import com.cn.elbevik.ui.home.fragment.HomeFragment
import com.cn.elbevik.ui.main.view.NoticePopView
import com.cn.elbevik.ui.mall.MallFragment
import com.cn.elbevik.ui.mall.activity.MyConsumptionActivity
import com.cn.elbevik.ui.mall.fragment.CardBagListFragment
import com.cn.elbevik.ui.message.MessageFragment
import com.cn.elbevik.ui.mine.MineFragment
import com.cn.elbevik.ui.version.VersionPopView
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * The main screen: the tab bar over the pages (home, mall, message, card bag, mine). On start it
 * checks the version, shows the system notice once per notice id, logs in to IM with a fresh token
 * and loads the user data (kept in UserManager; its pending orders show on the badge).
 */
class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * These values are both the ViewPager2 positions in createFragment and the indexes into tabs,
     * so all three must keep the same order.
     */
    companion object {
        const val TAB_PAGE = 0
        const val TAB_MALL = 1
        const val TAB_MESSAGE = 2
        const val TAB_CARD = 3
        const val TAB_MINE = 4
    }

    /**
     * The stored user id, used as the IM account in onImTokenData.
     */
    private val uid by Preference(HttpConstant.USER_ID, "")

    /** Each tab's button, icon, label and its icons (unselected, selected). */
    private val tabs by lazy {
        // Built lazily, so binding already exists on first use. A tab's place in this list is its
        // TAB_ value.
        binding.run {
            listOf(
                Tab(llBtnPage, imgPage, tvPage, R.drawable.ic_main_home_unselected, R.drawable.ic_main_home_selected),
                Tab(llBtnTactics, imgTactics, tvTactics, R.drawable.ic_main_red_packet_mall_unselected, R.drawable.ic_main_red_packet_mall_selected),
                Tab(llBtnLive, imgLive, tvLive, R.drawable.hom_live_false, R.drawable.hom_live_true),
                Tab(llBtnHistory, imgHistory, tvHistory, R.drawable.icon_ka5, R.drawable.icon_ka5_f),
                Tab(llBtnMy, imgMy, tvMy, R.drawable.ic_main_mine_unselected, R.drawable.ic_main_mine_selected)
            )
        }
    }

    /**
     * off and on are drawable resource ids for the unselected and selected icon.
     */
    private class Tab(val button: View, val icon: ImageView, val label: TextView, val off: Int, val on: Int)

    override fun attachLayoutRes() = R.layout.activity_main

    override fun attachVMClass() = MainViewModel::class.java

    override fun initView() {
        // With swiping off, pages change only through switchTab.
        binding.myViewPage.isUserInputEnabled = false
        binding.myViewPage.adapter = object : FragmentStateAdapter(this) {
            // Must equal the size of tabs and the number of TAB_ constants.
            override fun getItemCount() = 5

            override fun createFragment(position: Int): Fragment = when (position) {
                TAB_PAGE -> HomeFragment()
                TAB_MALL -> MallFragment()
                TAB_MESSAGE -> MessageFragment()
                TAB_CARD -> CardBagListFragment.getInstance()
                else -> MineFragment()
            }
        }
        // Both badge views stay hidden until the user data reports a count above zero.
        binding.tvCount.visibility = View.GONE
        binding.tvCountNum.visibility = View.GONE
        switchTab(TAB_PAGE)
    }

    /** Shows page [tab] and marks its button. */
    fun switchTab(tab: Int) {
        // false jumps straight to the page with no scroll animation.
        binding.myViewPage.setCurrentItem(tab, false)
        tabs.forEachIndexed { i, t ->
            t.icon.setImageResource(if (i == tab) t.on else t.off)
            // The selected tab's label uses main_color and every other label uses color_999999.
            t.label.setTextColor(getCompatColor(if (i == tab) R.color.main_color else R.color.color_999999))
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        // Each button switches to the tab at its own index in tabs.
        tabs.forEachIndexed { i, t -> t.button.setOnClickListener { switchTab(i) } }
        // The card tab's button opens 我的消费: its 兑换列表 is this tab's page, with the totals and 我的卡包.
        binding.llBtnHistory.setSingleClickListener { startActivity(MyConsumptionActivity::class.java) }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.run {
            errorMsg.observe(this@MainActivity) { showToast(it) }
            againLoginMsg.observe(this@MainActivity) {
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            onAppVersionData.observe(this@MainActivity) {
                val data = it.data ?: return@observe
                // Both conditions must hold. For example, a server versionCode of 12 over a local
                // 11 with an ".apk" link shows the popup, while equal codes or a non-apk link show
                // nothing.
                if (data.versionCode > ApkUtil.getVersionCode() && data.downloadUrl.contains(".apk")) {
                    // Tapping outside does not close the update popup, and the popup is tied to
                    // this activity's lifecycle.
                    XPopup.Builder(this@MainActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .dismissOnTouchOutside(false)
                        .isViewMode(true)
                        .asCustom(VersionPopView(this@MainActivity, data))
                        .show()
                }
            }
            onSysConfigData.observe(this@MainActivity) {
                val json = it.data?.toString()
                // A null data gives a null json, which counts as empty here, so nothing is shown.
                if (TextUtils.isEmpty(json)) return@observe
                val notice = GsonUtil.GsonToJsonClass(json, JsonObject::class.java)
                // A missing "id" or "content" becomes "". An empty content never shows and leaves
                // the stored id unchanged.
                val id = notice.get("id")?.asString ?: ""
                val content = notice.get("content")?.asString ?: ""
                // A notice shows once: its id is kept as the last one shown.
                if (content.isNotEmpty() && id != UserManager.shownNoticeId) {
                    // The id is recorded before the popup opens, so a later reply with the same id
                    // is skipped.
                    UserManager.shownNoticeId = id
                    UserManager.appNotice = content
                    XPopup.Builder(this@MainActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .asCustom(NoticePopView(this@MainActivity, notice.get("title")?.asString ?: "", content))
                        .show()
                }
            }
            onImTokenData.observe(this@MainActivity) {
                // Logs in with the stored uid as the account and the returned data's text as the
                // token.
                IMKitClient.loginIM(LoginInfo(uid, it.data.toString()), object : FetchCallback<LoginInfo> {
                    override fun onSuccess(param: LoginInfo?) {
                        loge("IM登录成功 ${param?.account}")
                    }

                    // A failure is only logged; no new login is tried here.
                    override fun onFailed(code: Int) {
                        loge("IM登录失败 $code")
                    }

                    override fun onException(exception: Throwable?) {
                        loge("IM登录异常 ${exception?.message}")
                    }
                })
            }
            onMyCenterDataData.observe(this@MainActivity) {
                val info = it.data ?: return@observe
                UserManager.saveUserInfo(info)
                val badge = info.orderBadge
                // The badge adds the three pending order counts. For example, 1 + 0 + 2 = 3 shows
                // "3", a total of 120 shows "99+", and 0 hides both views.
                val count = badge.waitPay + badge.waitSend + badge.waitReceive
                binding.tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.tvCountNum.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.tvCountNum.text = if (count > 99) "99+" else count.toString()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The four requests go out together and do not depend on each other's replies.
        mViewModel.onAppVersionMethod(HttpConstant.APP_TYPE)
        mViewModel.onSysConfigMethod(Typekey.SYSTEM_NOISE.keyValue)
        mViewModel.onImTokenMethod()
        mViewModel.onMyCenterDataMethod()
    }
}
