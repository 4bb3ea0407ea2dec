/*
 * Runs a daily check-in screen: the user watches a set number of rewarded video ads, then claims a
 * reward, and can open a list of H5 activity entries. On each resume the fragment asks
 * MallViewModel for the clock detail. That observer stores the total and completed counts in
 * taskCount and cnt, rebuilds the slot grid and sets the status button's label. A tap on the
 * button branches on that label text. A rewarded ad saves its transaction id in txId; closing the
 * ad reports the id, and that result clears txId and reloads the detail.
 */
package com.cn.elbevik.ui.mall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.sdk.api.JHNRewardAd
import com.ads.sdk.api.RewardAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setOnFastChildClickListener
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.config.UserManager
import com.cn.elbevik.databinding.FragmentMallBinding
import com.cn.elbevik.ui.main.MainActivity
import com.cn.elbevik.ui.mall.activity.WebViewActivity
import com.cn.elbevik.ui.mall.bean.H5Activity
import com.cn.elbevik.ui.mall.view.IntegralRulePopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.io.Serializable

class MallFragment :
    BaseVMFragment<MallViewModel, FragmentMallBinding>(R.layout.fragment_mall) {

    /**
     * Read once when the fragment is built. The same value goes to the ad SDK and to the reward
     * callback.
     */
    val userID=UserManager.userId;

    /**
     * Holds the H5 activity entries from the clock detail; taps on each row's act button are
     * handled in initClickListener.
     */
    private val mActAdapter = ListAdapter();

    private val advListAdapter: AdvListAdapter by lazy { AdvListAdapter() }

    /**
     * cnt and taskCount come from adObject.current and adObject.total. AdvListAdapter reads both
     * while binding, so they must be set before its data is replaced; taskCount stays 5 until the
     * first detail arrives.
     */
    var cnt = 0//已完成
    var taskCount = 5
    /**
     * An empty value means no reward has been granted yet. It is set in onADReward and cleared
     * before each ad and after the callback succeeds.
     */
    var txId = "";

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvShop.adapter = mActAdapter;

        // Without this registration, the child click listener would never get taps on the act
        // view.
        mActAdapter.addChildClickViewIds(
            R.id.act

        )

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the counts and label after the user returns from an
        // ad, a web page or the browser.
        mViewModel.onClockDetailMethod()
    }

    override fun initData() {
        super.initData()
    }


    override fun initClickListener() {
        super.initClickListener()

        binding.llBtnToCard.setSingleClickListener {
            //跳转消费卡
            (activity as MainActivity).switchTab(MainActivity.TAB_CARD)
        }

        binding.tvBtnGuiZe.setOnClickListener {

            // Only asks for the rule text; the onSysConfigData observer shows it.
            mViewModel.onSysConfigMethod(Typekey.CLOCK_RULES.keyValue) }
        binding.tvPstatus.setSingleClickListener {
            onSignIn()
        }

        mActAdapter.setOnFastChildClickListener { view, position ->
            if (view.id == R.id.act) {
                // An entry with an empty url only shows a toast and opens nothing, whatever its
                // type.
                if (TextUtils.isEmpty(mActAdapter.getItem(position).url)) {
                    showToast("暂未开放")
                    return@setOnFastChildClickListener
                }
                //富文本跳转
                if (mActAdapter.getItem(position).type == 1) {


                    // Type 1 opens WebViewActivity with url, showBar and title extras.
                    val args = arrayListOf<Pair<String, Any>>(
                        "url" to mActAdapter.getItem(position).url,
                        "showBar" to true,
                        "title" to mActAdapter.getItem(position).title
                    )
                    activity?.let { act ->
                        val args = args.toTypedArray()
                        val list = mutableListOf<Pair<String, Any>>().apply { addAll(args) }
                        val intent = Intent(act, WebViewActivity::class.java)
                        for ((first, second) in list) {
                            // Picks the putExtra overload from each value's runtime type, in
                            // branch order: String is tested before CharSequence, and Array and
                            // ArrayList before Serializable, so they are cast explicitly. A value
                            // that matches no branch is skipped silently.
                            when (second) {
                                is Int -> intent.putExtra(first, second)
                                is Byte -> intent.putExtra(first, second)
                                is Char -> intent.putExtra(first, second)
                                is Short -> intent.putExtra(first, second)
                                is Boolean -> intent.putExtra(first, second)
                                is Long -> intent.putExtra(first, second)
                                is Float -> intent.putExtra(first, second)
                                is Double -> intent.putExtra(first, second)
                                is String -> intent.putExtra(first, second)
                                is CharSequence -> intent.putExtra(first, second)
                                is Parcelable -> intent.putExtra(first, second)
                                is Array<*> -> intent.putExtra(first, second as Serializable)
                                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                                is Serializable -> intent.putExtra(first, second)
                                is BooleanArray -> intent.putExtra(first, second)
                                is ByteArray -> intent.putExtra(first, second)
                                is ShortArray -> intent.putExtra(first, second)
                                is CharArray -> intent.putExtra(first, second)
                                is IntArray -> intent.putExtra(first, second)
                                is LongArray -> intent.putExtra(first, second)
                                is FloatArray -> intent.putExtra(first, second)
                                is DoubleArray -> intent.putExtra(first, second)
                                is Bundle -> intent.putExtra(first, second)
                                is Intent -> intent.putExtra(first, second as Parcelable)
                            }
                        }
                        startActivity(intent)
                    }
                } else if (mActAdapter.getItem(position).type == 2) {
                    // Type 2 gives the url to whatever app handles ACTION_VIEW; type 3 and any
                    // other type do nothing.
                    val uri: Uri =
                        Uri.parse(mActAdapter.getItem(position).url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }else if (mActAdapter.getItem(position).type == 3) {

                }
            }
        }
    }

    fun onSignIn() {
        // Branches on the label set by the onClockDetailData observer, so the text and these cases
        // must stay identical. Any other text, such as the layout default before the detail loads,
        // does nothing.
        val label = binding.tvPstatus.text.toString().trim()
        when (label) {
            "已完成" -> {
                showToast("当前您已完成今日打卡任务");
            }
            "立即领取" -> {
                // Claims the day's reward; the onAdClockData observer shows the result message and
                // reloads.
                mViewModel.onAdClockMethod("")
            }
            "立即打卡" -> {
                //开始广告
                advJiLiVeltaRo()
            }
        }


    }

    fun advJiLiVeltaRo() {
        showLoading()
        // Clearing here stops a reward id from an earlier ad being reported again when this ad
        // closes.
        txId = ""
        val jhnRewardAd = JHNRewardAd.getInstance()
        jhnRewardAd.setUserId(userID)
        // The loading shown above is dismissed by whichever comes first: loaded, cached, shown or
        // error.
        jhnRewardAd.loadShowRewardAd(requireActivity(), "YOUR_REWARD_AD_POSITION_ID", object :
            RewardAd.AdListener {
            override fun onADLoaded() {
                loge("广告==onADLoaded")
                dismissLoading()
            }

            override fun onADCached() {
                loge("广告==onADCached")
                dismissLoading()
            }

            override fun onADShow() {
                dismissLoading()
                loge("广告==onADShow")
            }

            override fun onADExpose() {
                loge("广告==onADExpose")
            }

            override fun onADReward(txid: String) {
                loge("广告==onADReward${txid}")
                // Only stored here; it is reported when the ad closes.
                txId = txid
            }

            override fun onADClick() {
                loge("广告==onADClick")
            }

            override fun onADComplete() {
                loge("广告==onADComplete")
            }

            override fun onADClose() {
                loge("广告==onADClose")
                // If the ad is closed before a reward, txId is still empty, so nothing is reported
                // and the counts stay the same.
                if (!TextUtils.isEmpty(txId)) {
                    mViewModel.onCallbackMethod(userID, txId)
                }
            }


            override fun onADError(code: Int, msg: String, detailJson: String) {
                loge("广告==onADError")
                // On error the loading is dismissed and nothing is reported.
                dismissLoading()
            }


        })
    }


    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            // Both failure paths dismiss the loading first, because a request may fail while it is
            // still showing.
            errorMsg.observe(this@MallFragment) {
                dismissLoading()
                showToast(it)
            }
            againLoginMsg.observe(this@MallFragment) {
                dismissLoading()
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            onSysConfigData.observe(this@MallFragment) {
                // An empty rule skips the popup. customHostLifecycle ties the popup to this
                // fragment's lifecycle.
                val rule = it.data.toString()
                if (!TextUtils.isEmpty(rule)) {
                    XPopup.Builder(requireActivity())
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .customHostLifecycle(lifecycle)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                        .asCustom(
                            IntegralRulePopView(
                                requireActivity(),
                                rule,
                                "打卡规则"
                            )
                        )
                        .show()
                }

            }

            onClockDetailData.observe(this@MallFragment) {
                binding.consumerVoucher.text = it.data.consumerVoucher
                // Example: total 5, current 3, status not 1. The text says 5 videos, the grid has
                // 5 columns and 5 slots, and the label becomes "立即打卡". With current 5, the label
                // becomes "立即领取". Status 1 gives "已完成" whatever the counts are.
                taskCount = it.data.adObject.total
                cnt = it.data.adObject.current
                binding.tvDesc.text =
                    "每天${taskCount}个视频领赚消费卡，继续看领更多"

                //任务
                binding.rvAdv.layoutManager = GridLayoutManager(requireActivity(), taskCount)
                binding.rvAdv.adapter = advListAdapter
                // The strings are never shown; only the list length matters, since it sets how
                // many slots are bound.
                val slots = ArrayList<String>();
                for (i in 1..taskCount) {
                    slots.add("")
                }
                advListAdapter.replaceData(slots)

                //状态
                if (it.data.adObject.status == 1) {
                    binding.tvPstatus.text = "已完成"
                    binding.tvPstatus.setTextColor(getCompatColor(R.color.white))
                    binding.tvPstatus.delegate.backgroundColor = getCompatColor(R.color.main_color)
                } else {
                    // This branch only runs when status is not 1. Ads still remain while current
                    // is below total; once it reaches total, the reward can be claimed.
                    if (taskCount > cnt) {
                        binding.tvPstatus.text = "立即打卡"
                        binding.tvPstatus.setTextColor(getCompatColor(R.color.main_color))
                        binding.tvPstatus.delegate.backgroundColor =
                            getCompatColor(R.color.white)
                    } else {
                        binding.tvPstatus.text = "立即领取"
                        binding.tvPstatus.setTextColor(getCompatColor(R.color.white))
                        binding.tvPstatus.delegate.backgroundColor =
                            getCompatColor(R.color.main_color)
                    }

                }

                // This list is replaced together with the counts, so it refreshes on every reload.
                mActAdapter.replaceData(it.data.h5ActivityList)
            }

            onCallbackData.observe(this@MallFragment) {
                // Clears the id once the server accepts it, then reloads so the grid and label
                // show the new count.
                txId = ""

                mViewModel.onClockDetailMethod()

            }

            //领取
            onAdClockData.observe(this@MallFragment) {
                // Shows the server message, then reloads the detail to pick up the new status.
                showToast(it.msg)
                mViewModel.onClockDetailMethod()
            }

        }
    }

    override fun lazyLoad() {
    }

    override fun attachVMClass(): Class<MallViewModel> =
        MallViewModel::class.java


    /**
     * Declared inner so that convert can read the fragment's taskCount and cnt.
     */
    inner class AdvListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_adv_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val img = holder.getView<ImageView>(R.id.icon)
            // The slot number starts at 1. Example: taskCount 5, cnt 3. Slots 1 to 3 get the
            // filled red-packet icon and a grey "已完成". Slot 4 shows "第4个" in the main color. Slot
            // 5, the last, keeps the unfilled card icon until cnt equals 5.
            val position = holder.layoutPosition + 1;
            if (position == taskCount) {
                if (cnt == position) {
                    img.setImageResource(R.drawable.icon_ka5_f)
                } else {
                    img.setImageResource(R.drawable.icon_ka5)
                }

            } else {
                if (cnt >= position) {
                    img.setImageResource(R.drawable.icon_hongbao_f)
                } else {
                    img.setImageResource(R.drawable.icon_hongbao)
                }
            }

            // Uses the same cnt >= position test as the red-packet icons. The last slot's text can
            // therefore read "已完成" whenever cnt is at least taskCount, even though its card icon
            // is filled only when cnt equals taskCount exactly.
            holder.setText(
                R.id.tvCnt,
                if (cnt >= position) "已完成" else "第" + position + "个"
            ).setTextColor(
                R.id.tvCnt,
                if (cnt >= position) getCompatColor(R.color.color_999999) else getCompatColor(R.color.main_color)
            );
        }
    }


    /**
     * Nested rather than inner because it uses no fragment state. Each row shows the entry's icon,
     * loaded through GlideUtil, plus its title, its subtitle and a fixed button label.
     */
    class ListAdapter :
        BaseQuickAdapter<H5Activity, BaseViewHolder>(R.layout.layout_red_picket_item) {

        override fun convert(holder: BaseViewHolder, item: H5Activity) {
            GlideUtil.ImageLoad(
                holder.itemView.context,
                item.icon,
                holder.getView(R.id.imgIcon)
            )
            holder.setText(
                R.id.title,
                item.title
            ).setText(
                R.id.memo,
                item.subTitle
            ).setText(
                R.id.act,
                "立即前往"
            );
        }

    }
}
