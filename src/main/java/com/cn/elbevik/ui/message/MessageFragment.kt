/*
 * Hosts the conversation list in the message tab. The first data load adds a conversation list
 * fragment into conversation_container and installs a UI config without a title bar. That config
 * routes avatar clicks to the single-chat or team settings screens. The load also adds
 * CustKey.CHAT_SYSY_ID as a stick-top P2P session and subscribes to the event bus so contacts
 * announced there are removed from the recent list. The toolbar buttons open the friends screen or
 * an anchored popup menu, and userId is read only when such a removal is forwarded.
 */
package com.cn.elbevik.ui.message

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.cn.prisator.base.BaseVMFragment
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.databinding.FragmentMessageBinding
import com.cn.elbevik.ui.message.activity.ChatConfSetActivity
import com.cn.elbevik.ui.message.activity.ChatFriendsTeamActivity
import com.cn.elbevik.ui.message.activity.ChatSetSingleActivity
import com.cn.elbevik.ui.message.activity.ChatSetTeamActivity
import com.cn.elbevik.ui.message.activity.CreateGroupNameTypeActivity
import com.cn.elbevik.ui.message.activity.SearchChatActivity
import com.cn.elbevik.ui.message.bean.GroupExtensionBean
import com.cn.elbevik.ui.message.view.ChatTopPopView
import com.cn.elbevik.ui.message.view.RouterUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.team.TeamService
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig
import com.netease.yunxin.kit.conversationkit.ui.ItemClickListener
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean
import com.netease.yunxin.kit.conversationkit.ui.normal.page.ConversationFragment
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

class MessageFragment :
    BaseVMFragment<MessageViewModel, FragmentMessageBinding>(R.layout.fragment_message) {
    /**
     * Delegates to Preference with key "uid" and an empty-string default; it is sent as the second
     * argument of RouterUtils.setDeleteItemNotification.
     */
    var userId by Preference("uid", "")


    /**
     * Each call to fragmentDataList adds another ConversationFragment and another bus
     * subscription, so the setup is repeated as many times as this runs.
     */
    override fun lazyLoad() {
        loge("lazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoadlazyLoad")
        fragmentDataList()
    }


    override fun initView(savedInstanceState: Bundle?) {
        loge("initViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitViewinitView")

    }

    override fun onResume() {
        super.onResume()
    }

    private fun fragmentDataList() {
        // The list is added through the activity's fragment manager rather than
        // childFragmentManager, and commit applies the transaction asynchronously.
        val supportFragmentManager = requireActivity().supportFragmentManager
        val conversationFragment = ConversationFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.conversation_container, conversationFragment)
            .commit()

        val config = ConversationUIConfig()
        config.showTitleBar = false
        ConversationKitClient.setConversationUIConfig(config)
        // The click listener is assigned on the same config object after that object was handed to
        // setConversationUIConfig.
        config.itemClickListener = object : ItemClickListener {
            override fun onAvatarClick(
                context: Context?,
                data: ConversationBean?,
                position: Int
            ): Boolean {
                // data!! throws if the list reports a click with no bean.
                loge("会话列表-头像点击事件==" + data!!.viewType + "idididid==")
                // viewType 1 is handled as a single user and 2 as a team; any other value does
                // nothing, yet the click is still reported as handled.
                when (data.viewType) {
                    1 -> {
                        // The CustKey.CHAT_SYSY_ID account opens no settings screen; userInfo!!
                        // throws if the bean has no user info.
                        if (data.infoData.userInfo!!.account != CustKey.CHAT_SYSY_ID) {
                            val bundle = Bundle()
                            bundle.putString("userIdTa", data.infoData.userInfo!!.account)
                            startActivity(ChatSetSingleActivity().javaClass, bundle)
                        }
                    }

                    2 -> {

                        // The team is looked up synchronously on the click thread by the id of the
                        // clicked conversation.
                        val teamInfo =
                            NIMClient.getService(TeamService::class.java)
                                .queryTeamBlock(data.infoData.teamInfo!!.id)
                        // Teams with an empty extServer open nothing; otherwise extServer is
                        // parsed as JSON into GroupExtensionBean.
                        if (!TextUtils.isEmpty(teamInfo.extServer)) {
                            loge(
                                "会话列表-extServer==" + teamInfo.extServer
                            )
                            val bean: GroupExtensionBean = GsonUtil.GsonToJsonClass(
                                teamInfo.extServer,
                                GroupExtensionBean::class.java
                            )
                            loge(
                                "会话列表-头像点击事件==" + data.infoData.teamInfo!!.id + "==" + bean.groupId + "xxx=" + bean.tid
                            )
                            val bundle = Bundle()
                            // The settings screen receives bean.groupId from the extension data,
                            // not the team id used for the lookup.
                            bundle.putString(
                                "groupId", bean.groupId
                            )
                            startActivity(ChatSetTeamActivity().javaClass, bundle)
                        }
                    }
                }
                // true is returned on every path, including the ones that start no screen.
                return true
            }
        }
        // The ext argument is an empty string and all three callbacks are empty, so the result of
        // pinning is ignored.
        ConversationRepo.addStickTop(
            CustKey.CHAT_SYSY_ID,
            SessionTypeEnum.P2P,
            "",
            object : FetchCallback<StickTopSessionInfo?> {
                override fun onSuccess(param: StickTopSessionInfo?) {
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })

        // The subscription is handed to setRxBusSubscription; SchedulerTransformer is applied
        // before subscribe.
        setRxBusSubscription(RxBus.getDefault().toObservable(RxBusBean::class.java)
            .compose(SchedulerTransformer<RxBusBean>())
            .subscribe { t ->
                if (t.id != null && t.id == 300008) {
                    if (t.sign != null && t.sign == 300008) {
                        // anyBean is cast to String as the account, and a non-String value throws
                        // ClassCastException inside the subscriber.
                        val account = t.anyBean as String
                        NIMClient.getService(MsgService::class.java)
                            .deleteRecentContact2(account, SessionTypeEnum.P2P)
                        // After the P2P recent contact is deleted, RouterUtils is called with the
                        // account, userId and 1.
                        RouterUtils.setDeleteItemNotification(account, userId, 1)
                    }

                }
            })
    }


    override fun initClickListener() {
        super.initClickListener()
        binding.imgBtnFriends.setSingleClickListener(1000) {
            startActivity(ChatFriendsTeamActivity().javaClass)
        }
        binding.imgBtnMore.setSingleClickListener(1000) {
            // The popup is anchored to imgBtnMore without a shadow, 2dp lower. Its arrow is 5dp
            // wide, 6dp high and rounded by 3dp, with each size converted through dp2px.
            XPopup.Builder(activity)
                .atView(binding.imgBtnMore)
                .hasShadowBg(false)
                .offsetY(XPopupUtils.dp2px(activity, 2f))
                .navigationBarColor(getCompatColor(R.color.bg_dark_color))
                .asCustom(
                    ChatTopPopView(
                        requireActivity(),
                        {
                            startActivity(CreateGroupNameTypeActivity::class.java)
                        },
                        {
                            startActivity(SearchChatActivity().javaClass)
                        },
                        {
                        },
                        {
                            // This is the fourth menu action; the third one, just above, is an
                            // empty lambda, so its entry does nothing.
                            startActivity(ChatConfSetActivity().javaClass)
                        }
                    ).setArrowWidth(XPopupUtils.dp2px(activity, 5f))
                        .setArrowHeight(XPopupUtils.dp2px(activity, 6f))
                        .setArrowRadius(XPopupUtils.dp2px(activity, 3f))
                ).show()
        }
    }


}
