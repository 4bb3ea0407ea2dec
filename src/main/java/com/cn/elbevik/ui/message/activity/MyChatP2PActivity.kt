/*
 * Hosts a one-to-one chat screen built on the NetEase IM chat kit. initView reads the peer from
 * the intent, sets the title and builds a ChatUIConfig with avatar, pop-menu and input-menu hooks.
 * It registers that config globally, then adds a ChatP2PFragment whose arguments copy the intent
 * extras. The album button opens PictureSelector, and onActivityResult turns each picked file into
 * an image or video message sent through ChatRepo. userInfoBean is shared by the title, avatar
 * taps, the top-right button and message sending; each of these falls back to the
 * "chat_account_id" extra while it is null, and RxBus events can close the screen.
 */
package com.cn.elbevik.ui.message.activity

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.event.SchedulerTransformer
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideEngine
import com.blankj.utilcode.util.KeyboardUtils
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.AcivityMyChatBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper
import com.netease.yunxin.kit.chatkit.ui.dialog.ChatBaseForwardSelectDialog
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatViewCustom
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.ChatMessageForwardSelectDialog
import com.netease.yunxin.kit.chatkit.ui.normal.builder.P2PChatFragmentBuilder
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatP2PFragment
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener
import com.netease.yunxin.kit.chatkit.utils.SendMediaHelper
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl

import java.io.File

/**
 * Supplies its layout and view-model class to BaseVMActivity through attachLayoutRes and
 * attachVMClass; all chat UI is set up in initView.
 */
class MyChatP2PActivity(

) : BaseVMActivity<MyChatViewModel, AcivityMyChatBinding>(){
    val userMyId: String by Preference("uid", "")
    /**
     * Created and added in initView; its arguments bundle mirrors the intent's peer extras.
     */
    var chatFragment: ChatP2PFragment? = null

    /**
     * Peer profile, set from the "chat_account" extra at once or by the fetchUserInfo callback
     * later; null until one of those runs.
     */
    var userInfoBean :NimUserInfo?=null
    override fun attachLayoutRes(): Int {
       return R.layout.acivity_my_chat

    }

    /**
     * Leaves at once when the intent names no peer. Otherwise it configures the chat kit, adds the
     * fragment and subscribes to RxBus close events, in that order.
     */
    override fun initView() {
        // Applies the blankj keyboard workaround so the content area resizes when the soft
        // keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this@MyChatP2PActivity)
        var chatAccount = intent.getSerializableExtra("chat_account") as UserInfo?
        val chatAccountId = intent.getStringExtra("chat_account_id")
        // With neither a UserInfo nor a non-empty id there is no session to open, so the activity
        // closes before any fragment is built.
        if (chatAccount == null&&TextUtils.isEmpty(chatAccountId)){
            finish()
            return
        }

        val customConfig = ChatUIConfig()

        // A non-empty id takes precedence over the serialized UserInfo. On this path userInfoBean
        // stays null until onSuccess runs, so the handlers below fall back to the account id.
        if (!TextUtils.isEmpty(chatAccountId)) {
            // For the CHAT_SYSY_ID peer the settings button is hidden and the chat view's bottom
            // input bar is removed, so no message can be typed there.
            if (chatAccountId == CustKey.CHAT_SYSY_ID){
                binding.topRightView.visibility = View.GONE
                customConfig.chatViewCustom = IChatViewCustom {
                    if (it is ChatView) {
                        it.bottomInputLayout.visibility = View.GONE
                    }
                }
            }

            // fetchUserInfo takes a list, and a one-element list asks for just this peer. The call
            // is asynchronous, so the rest of initView runs before the title is set.
            val accounts: MutableList<String> = java.util.ArrayList()
            accounts.add(chatAccountId!!)
            NIMClient.getService(UserService::class.java).fetchUserInfo(accounts)
                .setCallback(object : RequestCallback<List<NimUserInfo?>> {
                    override fun onSuccess(userInfo: List<NimUserInfo?>?) {

                        // Only one account is requested, so only the first entry is used. A
                        // failure or an exception leaves the title unset and shows a toast.
                        if (!userInfo.isNullOrEmpty()){
                            userInfoBean = userInfo.get(0)
                            if (null != userInfoBean){
                                //设置title标题
                                binding.topTitle.text = userInfoBean!!.name
                            }
                        }


                    }

                    override fun onFailed(code: Int) {
                        showToast("获取用户信息失败")
                    }

                    override fun onException(exception: Throwable) {
                        showToast("获取用户信息失败")
                    }
                })


        } else {
            // Stored as NimUserInfo so the title and the CHAT_SYSY_ID check below can read it
            // immediately.
            chatAccount?.let {
                this@MyChatP2PActivity.userInfoBean = it as NimUserInfo?
            }
            //设置title标题
            binding.topTitle.text = userInfoBean!!.name
            // Same CHAT_SYSY_ID handling as the id path, keyed on the stored profile's account.
            if (userInfoBean!!.account==CustKey.CHAT_SYSY_ID){
                binding.topRightView.visibility = View.GONE
                customConfig.chatViewCustom = IChatViewCustom {
                    if (it is ChatView) {
                        it.bottomInputLayout.visibility = View.GONE
                    }
                }
            }


        }



        // 消息项配置
        val messageProperties = MessageProperties()
        // 可以打开或关闭消息列表顶部标题栏
        messageProperties.showTitleBar = false
        // 可以打开双向已读状态
        messageProperties.showP2pMessageStatus = true


        // The title bar is off because the activity's own top bar shows the title, and p2p read
        // status is on.
        customConfig.messageProperties = messageProperties
        // 消息列表项点击事件监听
        customConfig.messageItemClickListener = object : IMessageItemClickListener {
            // Returns true in every case, so the kit's avatar handling never runs. For P2P
            // messages with a peer other than CHAT_SYSY_ID, it opens ChatSetSingleActivity with
            // the message's sessionId as "userIdTa".
            override fun onUserIconClick(
                view: View?,
                position: Int,
                messageInfo: ChatMessageBean?
            ): Boolean {
                //设置点击事件回调接口 IMessageItemClickListener；
                //点击消息发送方头像触发回调；
                //return true 代表拦截 Chat SDK 默认处理
                //return false 恢复 Chat SDK 默认逻辑
                loge("会话消息头像点击事件===")

                if (messageInfo != null && messageInfo.messageData.message.sessionType == SessionTypeEnum.P2P) {

                    // Uses the fetched account, or the id extra while the fetch is pending; a
                    // CHAT_SYSY_ID match swallows the tap without opening anything.
                    if ((userInfoBean?.account ?: chatAccountId)==CustKey.CHAT_SYSY_ID){
                        return true
                    }
                    //点击别人的头像
                    val bundle = Bundle()

                    bundle.putString("userIdTa", messageInfo.messageData.message.sessionId)
                    // Uses the same "userIdTa" key as the top-right button, so both entries open
                    // the same settings page.
                    startActivity(ChatSetSingleActivity().javaClass,bundle)
                }

                return true
            }

            // Returning false here and in onMessageLongClick leaves taps and long presses on
            // messages to the kit's default behavior.
            override fun onMessageClick(
                view: View?,
                position: Int,
                messageInfo: ChatMessageBean?
            ): Boolean {
                return false
            }

            override fun onMessageLongClick(
                view: View?,
                position: Int,
                messageInfo: ChatMessageBean?
            ): Boolean {
                return false
            }


        }
        customConfig.popMenuClickListener = object : IChatPopMenuClickListener {
            // Shows the kit's forward-target dialog and returns true, taking over from the kit's
            // own forward handling; the selection callbacks only log which type was chosen.
            override fun onForward(messageInfo: ChatMessageBean?): Boolean {

                val selectDialog = ChatMessageForwardSelectDialog()

                selectDialog.setSelectedCallback(
                    object : ChatBaseForwardSelectDialog.ForwardTypeSelectedCallback {
                        override fun onTeamSelected() {
                            loge("onTeamSelected 选择群")
                        }

                        override fun onP2PSelected() {
                            loge( "onP2PSelected 选择好友")
                        }
                    })
                selectDialog.show(
                    supportFragmentManager,
                    "ChatMessageForwardSelectDialog"
                )
                return true
            }

        }
        customConfig.chatPopMenu = object : IChatPopMenu {
            override fun customizePopMenu(
                menuList: MutableList<ChatPopMenuAction>,
                messageBean: ChatMessageBean
            ): MutableList<ChatPopMenuAction> {
                // Scans from the end and removes the first "POP_ACTION_PIN" entry it meets, then
                // stops, so only one pin entry is dropped. For example, [COPY, PIN, DELETE]
                // becomes [COPY, DELETE].
                for (i in menuList.indices.reversed()){
                if (TextUtils.equals(menuList.get(i).action,"POP_ACTION_PIN")){
                    menuList.removeAt(i)
                    break
                }
                }
                return menuList
            }

        }


        customConfig.chatInputMenu = object : IChatInputMenu {

            /**
             * 自定义输入框点击事件
             */
            override fun onInputClick(
                context: Context?,
                view: View?,
                action: String?
            ): Boolean {

                loge("xxxx==="+action)
                // ACTION_TYPE_ALBUM opens this activity's own picker with CHOOSE_PHOTO_2, and
                // returning true keeps the kit from opening its album as well.
                if (TextUtils.equals(action,"ACTION_TYPE_ALBUM")) {

                    showPictures(CHOOSE_PHOTO_2)

                    return true
                }
                // The gift button appended in customizeInputBar arrives here and only shows a
                // toast.
                if (TextUtils.equals(action,"ACTION_TYPE_CUST_GIF")) {
                    showToast("礼物暂无开放")
                    return true
                }


                // Any other action falls through to the kit's default handling.
                return false
            }

            /**
             * 自定义点击加号后 自定义加号菜单选项
             */
            override fun customizeInputMore(actionItemList: MutableList<ActionItem>): MutableList<ActionItem>? {
                // find returns null for an absent action, so the location and video-call entries
                // are removed only when present and the rest of the plus menu is kept in order.
                val actionLocation =
                    actionItemList.find { it.action == "ACTION_TYPE_LOCATION" }
                val actionVideoCall = actionItemList.find { it.action == "ACTION_TYPE_VIDEO_CALL" }

                actionLocation?.let {
                    actionItemList.remove(actionLocation)
                }
                actionVideoCall?.let {
                    actionItemList.remove(actionVideoCall)
                }

                return actionItemList
            }

            // No custom buttons are handled, so false hands every action back to the kit.
            override fun onCustomInputClick(
                context: Context?,
                view: View?,
                action: String?
            ): Boolean {


                //点击自定义的 custom_action 按钮
                return false
            }

            /**
             * 自定义输入框快捷按钮
             *
             * @param actionItemList 快捷操作列表
             */
            override fun customizeInputBar(actionItemList: MutableList<ActionItem>): MutableList<ActionItem> {

                // Appends a gift button to the quick bar; onInputClick answers its
                // "ACTION_TYPE_CUST_GIF" action.
                val customActionItem = ActionItem(
                    "ACTION_TYPE_CUST_GIF",
                    R.drawable.ic_chat_gift_icon

                )
                actionItemList.add(customActionItem)
                return actionItemList
            }
        }



        // 设置配置
        ChatKitClient.setChatUIConfig(customConfig)


        val fragmentManager = supportFragmentManager
        // Built after setChatUIConfig has stored customConfig, so the config is in place before
        // the fragment is added.
        chatFragment = P2PChatFragmentBuilder().build()

        val bundle = Bundle()

        // Passes the id and the serialized UserInfo under the same keys the intent used; either
        // one may be null.
        bundle.putSerializable("chat_account_id", chatAccountId)
        bundle.putSerializable("chat_account", chatAccount)



        // The optional "chat_message" extra is copied only when the intent carries one.
        val chatMessage = intent.getSerializableExtra("chat_message") as IMMessage?
        chatMessage?.let {
            bundle.putSerializable("chat_message", it)
        }

        chatFragment!!.arguments = bundle
        // commitAllowingStateLoss lets the add proceed even after state was saved, at the cost of
        // the transaction not being restored.
        fragmentManager.beginTransaction()
            .add(R.id.chat_container, chatFragment!!)
            .commitAllowingStateLoss()


        val observable = RxBus.getDefault().toObservable(RxBusBean::class.java)
            .compose(SchedulerTransformer<RxBusBean>())
        // The subscription goes to setRxBusSubscription. An event closes the screen only when id
        // and sign are both 300008 or both 300009; any other pair is ignored.
        setRxBusSubscription(observable.subscribe { bean: RxBusBean ->
            if (bean.id == 300008) {

                if (bean.sign == 300008) {
                    finish()
                }
            }


            //退出
            if (bean.id == 300009) {
                if (bean.sign == 300009) {
                    finish()

                }
            }


        })




    }

    /**
     * Request code given to PictureSelector and matched again in onActivityResult.
     */
    val CHOOSE_PHOTO_2 = 1002 //打开相册
    /**
     * Opens a single-choice gallery of still images, with a camera entry, no GIFs and full-screen
     * preview. The pick returns through onActivityResult with requestCode.
     */
    private fun showPictures(requestCode: Int) {
        showToast("相册")

        PictureSelector.create(this@MyChatP2PActivity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isPageSyncAlbumCount(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(LanguageConfig.CHINESE)
            .isDisplayCamera(true)
            .isOpenClickSound(false)
            .isWithSelectVideoImage(false)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(false)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isPreviewAudio(false)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(false)
            .setMaxSelectNum(1)
            .isGif(false)
            .forResult(requestCode)


    }
    /**
     * Handles only RESULT_OK with CHOOSE_PHOTO_2. Each selected entry becomes one P2P message to
     * userInfoBean's account, or to the id extra while that is null.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO_2 ->   // 结果回调
                //图片选择页面返回结果数据
                    for (local in PictureSelector.obtainSelectorList(data)) {


                        Log.i("图片-----》", local.realPath)

                        val imgUrl = local.realPath

                        // An "video/mp4" entry goes through SendMediaHelper.handleVideo, and
                        // continue skips the image path for it.
                        if (local.mimeType =="video/mp4"){
                            //发送视频
                            SendMediaHelper.handleVideo(Uri.parse(imgUrl!!), object : SendMediaHelper.Callback{
                                override fun onFinish(file: File) {
                                    // Reads duration, width, height and rotation from the
                                    // processed file. If any value is missing, the !! conversions
                                    // throw inside the try, the catch prints it, and no message is
                                    // sent.
                                    val mmr = MediaMetadataRetriever()
                                    try {
                                        mmr.setDataSource(file.path)
                                        // 视频时长
                                        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        // 旋转90度时交换宽高
                                        var width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                        var height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                        var rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                                        // A rotation of "90" swaps the sides, so a 1920x1080 file
                                        // with rotation 90 is sent as 1080 wide and 1920 high.
                                        if (TextUtils.equals(rotation, "90")) {
                                            val temp = width
                                            width = height
                                            height = temp
                                        }

                                        val message = MessageBuilder.createVideoMessage(
                                            userInfoBean?.account ?: intent.getStringExtra("chat_account_id"),
                                            SessionTypeEnum.P2P,
                                            file,
                                            duration!!.toLong(),
                                            width!!.toInt(),
                                            height!!.toInt(),
                                            file.name
                                        )
                                        // Failure code 7101 stores a local tip message through
                                        // MessageHelper.saveLocalBlackTipMessageAndNotify; other
                                        // codes are only logged.
                                        ChatRepo.sendMessage(message, false, object : FetchCallbackImpl<Void?>() {
                                            override fun onFailed(code: Int) {
                                                loge("xxxx==="+code)

                                                when (code) {
                                                    7101 -> MessageHelper.saveLocalBlackTipMessageAndNotify(
                                                        message
                                                    )
                                                }

                                            }
                                        })
                                    } catch (ex: java.lang.Exception) {
                                        ex.printStackTrace()
                                    } finally {
                                        // release runs in finally, so the retriever is freed
                                        // whether or not the metadata read succeeded.
                                        mmr.release()
                                    }

                                }

                            }
                            )
                            continue

                        }

                        // Builds the image message from the picked file's real path; the recipient
                        // falls back to the id extra as for video.
                        val message = MessageBuilder.createImageMessage(
                            userInfoBean?.account ?: intent.getStringExtra("chat_account_id"),
                            SessionTypeEnum.P2P,
                            File(imgUrl)
                        )
                        ChatRepo.sendMessage(message, false, object : FetchCallbackImpl<Void?>() {
                            override fun onFailed(code: Int) {
                                // As with video, only code 7101 adds a local tip message; other
                                // failures pass silently.
                                when (code) {
                                    7101 -> MessageHelper.saveLocalBlackTipMessageAndNotify(
                                        message
                                    )
                                }
                            }
                        })
                    }
                else -> {}
            }
        }

    }

    /**
     * 初始化点击监听器
     */
    override fun initClickListener() {
        // Runs the base listeners first, then binds the back and more buttons on the top bar.
        super.initClickListener()
        //设置左上角返回按钮
        binding.topLeftView.setSingleClickListener {
            finish()
        }

        //点击右上角更多按钮
        binding.topRightView.setSingleClickListener {
            // Opens the same settings page as the avatar tap. It is reachable only while
            // topRightView is visible, which is never the case for CHAT_SYSY_ID.
            val bundle = Bundle()
            // userInfoBean is set from the intent or by the fetch callback; until then the account id
            // is used.
            bundle.putString("userIdTa", userInfoBean?.account ?: intent.getStringExtra("chat_account_id"))

             startActivity(ChatSetSingleActivity().javaClass,bundle)

        }
    }

    /**
     * Shows view-model errors as toasts, and on againLoginMsg warns the user and opens the login
     * page through LoginHelper.
     */
    override fun initRequestObserver() {
        super.initRequestObserver()
        with(mViewModel) {
            //错误回调
            errorMsg.observe(this@MyChatP2PActivity) {
                showToast(it)
            }

            //登录失效
            againLoginMsg.observe(this@MyChatP2PActivity) {
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
        }
    }

    /**
     * BaseVMActivity creates mViewModel from this class, and initRequestObserver observes it.
     */
    override fun attachVMClass(): Class<MyChatViewModel> {
            return MyChatViewModel::class.java
    }
}
