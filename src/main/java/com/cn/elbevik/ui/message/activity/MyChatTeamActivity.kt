/*
 * Hosts a team chat page by adding a ChatKit team fragment under this activity's own top bar. The
 * team comes from the intent, either as an id that is looked up asynchronously or as a passed Team
 * object. The team's extServer JSON is parsed into a group extension, and that extension lets the
 * view model fetch the user's role, which then governs recall. Before the fragment is added, a
 * ChatUIConfig with custom click, pop-menu and input handlers is installed on ChatKitClient. Album
 * picks go through PictureSelector, and onActivityResult sends the chosen image or video to the
 * team through ChatRepo.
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
import com.cn.prisator.utils.GsonUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.AcivityMyChatBinding
import com.cn.elbevik.ui.message.bean.GroupExtensionBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.dialog.ChatBaseForwardSelectDialog
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageItemClickListener
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.ChatMessageForwardSelectDialog
import com.netease.yunxin.kit.chatkit.ui.normal.page.fragment.ChatTeamFragment
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.ChatPopMenuAction
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener
import com.netease.yunxin.kit.chatkit.utils.SendMediaHelper
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper
import java.io.File

/**
 * The fields below are filled in initView, in the team lookup callback and in the role observer,
 * and are read later by click handlers and onActivityResult.
 */
class MyChatTeamActivity :
    BaseVMActivity<MyChatViewModel, AcivityMyChatBinding>(){

    /**
     * Stays null until the team is resolved. onActivityResult falls back to the intent's
     * chat_account_id while it is null.
     */
    var teamInfoBean: Team? = null
    /**
     * Read through the Preference delegate under key "uid" with an empty-string default, and sent
     * with the group id in the role query.
     */
    val userMyId: String by Preference("uid", "")
    /**
     * Holds an empty string until the role response arrives. Until then onRecall refuses to recall
     * other members' messages, because only "1" or "2" pass its check.
     */
    var signRoles :String="";//0普通1管理员2群主

    /**
     * Created and added only in initView. It is not created if initView finished early.
     */
    var chatFragment: ChatTeamFragment? = null
    var chatUIConfig: ChatUIConfig? = null

    /**
     * Stays null until extServer has been parsed. While it is null, avatar taps and the top-right
     * button do nothing.
     */
    var chatGroupExtBean: GroupExtensionBean?=null

    override fun attachLayoutRes(): Int = R.layout.acivity_my_chat
    override fun attachVMClass(): Class<MyChatViewModel> = MyChatViewModel::class.java

    override fun initView() {
        //适配5.0以上的键盘遮挡
        KeyboardUtils.fixAndroidBug5497(this)

        val teamInfo = intent.getSerializableExtra("chat_account") as Team?
        val teamId = intent.getStringExtra("chat_account_id")

        loge("参数 teamInfo=$teamInfo")
        loge("参数 teamId=$teamId")
        //判断参数是否存在
        if (teamInfo == null && TextUtils.isEmpty(teamId)) {
            finish()
            return
        }

        // An id takes precedence over a passed Team. The team is then fetched asynchronously, so
        // teamInfoBean, the title and chatGroupExtBean stay unset until onSuccess runs. On failure
        // or exception they stay unset and a toast says so.
        if (!TextUtils.isEmpty(teamId)) {
            //进行数据请求获取团队信息
            val searchTeam = NIMClient.getService(TeamService::class.java).searchTeam(teamId)
            searchTeam.setCallback(object : RequestCallback<Team?> {
                override fun onSuccess(result: Team?) {
                    //获取全局变量团队信息
                    teamInfoBean = result

                    loge("xxxx="+teamInfoBean!!.extServer)
                    // The extension is parsed only when extServer is non-empty. Otherwise
                    // chatGroupExtBean stays null and no role query is made.
                    if (!TextUtils.isEmpty(teamInfoBean!!.extServer)){
                        chatGroupExtBean= GsonUtil.GsonToJsonClass(teamInfoBean!!.extServer,GroupExtensionBean::class.java)
                        loge("xxxx="+chatGroupExtBean!!.groupId)
                        // The query is gated on tid being non-empty, but the value it sends is
                        // groupId.
                        if (chatGroupExtBean!=null&&!TextUtils.isEmpty(chatGroupExtBean!!.tid)){
                            mViewModel.onImGroupIdentityMethod(chatGroupExtBean!!.groupId,userMyId)
                        }
                    }
                    // The title is set only after extension parsing, inside the callback.
                    binding.topTitle.text=teamInfoBean!!.name;
                }

                override fun onFailed(code: Int) {
                    showToast("获取群信息失败")
                }

                override fun onException(exception: Throwable?) {
                    showToast("获取群信息失败")
                }
            })
        } else if (teamInfo != null) {
            //获取全局变量团队信息
            teamInfoBean =teamInfo

            // On this synchronous path the title is set at once, before the extension is parsed.
            binding.topTitle.text=teamInfoBean!!.name;
            if (!TextUtils.isEmpty(teamInfoBean!!.extServer)){
                chatGroupExtBean=GsonUtil.GsonToJsonClass(teamInfoBean!!.extServer,GroupExtensionBean::class.java)
                loge("xxxx="+chatGroupExtBean!!.groupId)
                if (chatGroupExtBean!=null&&!TextUtils.isEmpty(chatGroupExtBean!!.tid)){
                    mViewModel.onImGroupIdentityMethod(chatGroupExtBean!!.groupId,userMyId)
                }
            }
        }

        // The config is built right after the lookup starts and does not wait for its result.
        chatUIConfig=ChatUIConfig()
        chatUIConfig!!.messageProperties= MessageProperties()
        //那么将不显示
        chatUIConfig!!.messageProperties.showTitleBar=false

        //点击事件
        chatUIConfig!!.messageItemClickListener=object :IMessageItemClickListener{
            // Always returns true, so ChatKit's own avatar handling never runs. Taps on the listed
            // account do nothing. Other taps open the member screen with the parsed group id, so
            // they are ignored until the group extension has been parsed.
            override fun onUserIconClick(view: View?, position: Int, messageInfo : ChatMessageBean?):Boolean {
                if (messageInfo!=null){
                    if (messageInfo.messageData.fromUser!!.account!=CustKey.CHAT_SYSY_ID&&chatGroupExtBean!=null)
                    {
                        val bundle = Bundle()
                        bundle.putString("gid", chatGroupExtBean!!.groupId);//群id
                        bundle.putString("userIdTa", messageInfo.messageData.fromUser!!.account)
                        startActivity(ChatSetSingleActivity().javaClass,bundle)
                    }
                }
                return true
            }

            // Returning false leaves plain message taps to ChatKit.
            override fun onMessageClick(view: View?, position: Int, messageInfo: ChatMessageBean?):Boolean  {
                //返回 true 表示自己拦截处理，false 表示走ChatKit 内部默认处理逻辑
                return false
            }

            override fun onMessageLongClick(view: View?, position: Int, messageInfo: ChatMessageBean?):Boolean  {
                //返回 true 表示自己拦截处理，false 表示走ChatKit 内部默认处理逻辑
                return false
            }
        }

        //气泡事件
        chatUIConfig!!.popMenuClickListener=object : IChatPopMenuClickListener{
            // Returning true tells ChatKit the forward is handled here. The dialog's selection
            // callbacks only log the chosen type.
            override fun onForward(messageInfo: ChatMessageBean?): Boolean {
                val dialog = ChatMessageForwardSelectDialog()
                dialog.setSelectedCallback(object : ChatBaseForwardSelectDialog.ForwardTypeSelectedCallback {
                    override fun onTeamSelected() {
                        loge("onTeamSelected 选择群")
                    }

                    override fun onP2PSelected() {
                        loge("onP2PSelected 选择好友")
                    }
                })
                dialog.show(supportFragmentManager, "ChatMessageForwardSelectDialog")
                return true
            }

            // Returning false lets ChatKit carry out the recall. The user's own outgoing messages
            // always pass. Incoming messages need role "1" or "2". For example, with signRoles "0"
            // or still "", a toast is shown and true blocks the recall.
            override fun onRecall(messageInfo: ChatMessageBean?): Boolean {
                if (messageInfo!!.messageData.message.direct == MsgDirectionEnum.Out) {
                    return false
                }

                if (signRoles=="1"||signRoles=="2"){//1管理员2群主
                    return false
                }else{
                    showToast("您暂无权限撤回")
                }

                return true


            }
        }



        chatUIConfig!!.chatPopMenu=object : IChatPopMenu {
            override fun customizePopMenu(
                menuList: MutableList<ChatPopMenuAction>,
                messageBean: ChatMessageBean
            ): MutableList<ChatPopMenuAction> {

                // The list is walked from the end so that removeAt cannot shift indices not yet
                // visited. The loop stops after the first "POP_ACTION_PIN" entry, so a second such
                // entry would stay.
                for (i in menuList.indices.reversed()) {
                    val action = menuList[i]
                    if (action.action == "POP_ACTION_PIN") {
                        // 隐藏收藏按钮
                        menuList.removeAt(i)
                        break
                    }
                }
                return menuList
            }
        }

        //自定义元素
        chatUIConfig!!.chatInputMenu =object : IChatInputMenu {
            // Only the album entry is intercepted, and it opens the single-image picker. Returning
            // false leaves every other input action to ChatKit.
            override fun onInputClick(context: Context?, view: View?, action: String?): Boolean {
                when(action){
                    "ACTION_TYPE_ALBUM"->{
                        showPictures(CHOOSE_PHOTO_2)
                        return true
                    }
                }
                return false
            }
            // firstOrNull plus remove drops only the first location item and the first video-call
            // item. The custom red item is appended on every call.
            override fun customizeInputMore(actionItemList: MutableList<ActionItem>): MutableList<ActionItem> {
                //customizeInputMore：对于更多功能，如果要在现有的更多功能基础上减少某个功能，可以在此处添
                //加。此方法返回更多功能的入口列表，若不想显示某些功能，在此处减掉即可把某项功能隐藏
                val actionLocation = actionItemList.firstOrNull { it -> it.action =="ACTION_TYPE_LOCATION" }
                //取出对应的枚举类型
                val actionVideoCall = actionItemList.firstOrNull { it -> it.action =="ACTION_TYPE_VIDEO_CALL" }
                //如果存在，就移除
                if (actionLocation != null) {
                    actionItemList.remove(actionLocation)
                }
                if (actionVideoCall != null) {
                    actionItemList.remove(actionVideoCall)
                }
                //自定义扩展
                actionItemList.add(ActionItem("custom_red", R.drawable.icon_im_red, R.string.im_str_red))
                return actionItemList
            }
            // The input bar entries are returned unchanged.
            override fun customizeInputBar(actionItemList: MutableList<ActionItem>): MutableList<ActionItem> {
                return actionItemList

            }
            // Only the custom item added in customizeInputMore is handled, and returning true
            // keeps ChatKit from acting on it.
            override fun onCustomInputClick(context: Context?, view: View?, action: String?): Boolean {
                when(action){
                    "custom_red"->{
                        showToast("红包暂无开放")
                        return true;
                    }
                }
                return false

            }
        }


        //代码添加 fragment
        ChatKitClient.setChatUIConfig(chatUIConfig)
        // The config is installed on ChatKitClient before the fragment is created and added.
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        chatFragment = ChatTeamFragment()
        val bundle = Bundle()
        // The fragment receives the intent's raw values, not the fetched teamInfoBean. On the id
        // path, therefore, chat_account may be null.
        bundle.putSerializable("chat_account", teamInfo)
        bundle.putSerializable("chat_account_id", teamId)

        //转发消息
        val chatMessage = intent.getSerializableExtra("chat_message") as IMMessage?
        if (chatMessage!=null){
            // A message passed in the intent is forwarded to the fragment only when present.
            bundle.putSerializable("chat_message", chatMessage)
        }

        chatFragment!!.setArguments(bundle)
        // commitAllowingStateLoss lets the add go through even after state has been saved. A
        // transaction committed then can be lost if the activity is restored.
        transaction.add(R.id.chat_container, (chatFragment)!!).commitAllowingStateLoss()

        // The screen closes only on an event whose id and sign are both 300008. Any other event is
        // ignored.
        val rxSubscription = RxBus.getDefault().toObservable(RxBusBean::class.java).compose(
            SchedulerTransformer()
        ).subscribe {
            when (it.id) {
                300008 -> if (it.sign == 300008) {
                    finish()
                }


            }
        }
        setRxBusSubscription(rxSubscription)


    }

     /**
      * This request code is passed to showPictures and checked again in onActivityResult to
      * recognise the picker result.
      */
     val CHOOSE_PHOTO_2: Int = 1002  //聊天室图片
    /**
     * The picker is set up for one still image at most, with a camera tile, no GIFs and no video
     * preview. forResult delivers the choice back to onActivityResult under requestCode.
     */
    private fun showPictures(requestCode: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isPageSyncAlbumCount(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(LanguageConfig.CHINESE)
            .isDisplayCamera(true)
            .isOpenClickSound(false)//是否开启点击声音 true or false
            .isWithSelectVideoImage(false) // 视频和图片可以同选,只针对selectionMode=2有效
            .isPreviewFullScreenMode(true) //是否全屏预览
            .isPreviewZoomEffect(false)
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(false)// 是否可预览视频
            .isPreviewAudio(false) // 是否可播放音频
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(false)
            .setMaxSelectNum(1)
            .isGif(false)
            .forResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_PHOTO_2) {
                val selectList = PictureSelector.obtainSelectorList(data)
                for (media in selectList) {
                    Log.i("图片-----》", media.path)
                    // The picked item's realPath is what gets sent. Its path is only logged.
                    val mpath = media.realPath
                    if (media.mimeType == "video/mp4") {
                        // handleVideo works asynchronously, and the message is built and sent only
                        // inside onFinish with the file it produces.
                        SendMediaHelper.handleVideo(Uri.parse(mpath!!),object : SendMediaHelper.Callback{
                            override  fun onFinish(file: File) {

                                val mmr = MediaMetadataRetriever()
                                try {
                                    mmr.setDataSource(file.path)
                                    val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

                                    var h = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                    var w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                    val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                                    // Only a rotation of exactly "90" swaps the size. For example,
                                    // a 1920x1080 frame tagged 90 is sent as width 1080 and height
                                    // 1920. A rotation of "270" is left unswapped.
                                    if (TextUtils.equals(rotation, "90")) {
                                        val tmp = w
                                        w = h
                                        h = tmp
                                    }
                                    //构建消息对象
                                    val message = MessageBuilder.createVideoMessage(teamInfoBean?.id ?: intent.getStringExtra("chat_account_id"),
                                        SessionTypeEnum.Team,
                                        file,
                                        duration!!.toLong(),
                                        w!!.toInt(),
                                        h!!.toInt(),
                                        file.name)
                                    // The target is teamInfoBean's id, or the intent id when the
                                    // lookup has not finished. Only failure code 7101 saves a
                                    // local tip message. Other codes are only logged.
                                    ChatRepo.sendMessage(
                                        message,
                                        false,
                                        object : FetchCallbackImpl<Void>() {
                                            override fun onFailed(code: Int) {
                                                loge("xxxx===" + code)
                                                if (code == 7101) {
                                                    MessageHelper.saveLocalBlackTipMessageAndNotify(message)
                                                }
                                            }

                                        }
                                    )
                                } catch (e: Exception) {
                                    // Any failure in reading metadata or building the message,
                                    // such as a missing duration, width or height, is caught here.
                                    // In that case the video is not sent.
                                    e.printStackTrace()
                                } finally {
                                    // The retriever is released whether the send succeeded or
                                    // threw.
                                    mmr.release()
                                }
                            }
                        })

                        // Skips the image path below, so a video is never also sent as an image.
                        continue
                    }
                    //构建消息对象
                    val message = MessageBuilder.createImageMessage(
                        teamInfoBean?.id ?: intent.getStringExtra("chat_account_id"),
                        SessionTypeEnum.Team,
                        File(
                            mpath
                        )
                    )
                    // Same target fallback as the video path. Failure codes other than 7101 are
                    // silently dropped.
                    ChatRepo.sendMessage(
                        message,
                        false,
                        object : FetchCallbackImpl<Void>() {
                            override fun onFailed(code: Int) {
                                if (code == 7101) {
                                    MessageHelper.saveLocalBlackTipMessageAndNotify(message)
                                }
                            }

                        }
                    )
                }
            }
        }
    }


    override fun initClickListener() {
        super.initClickListener()
        binding.topLeftView.setSingleClickListener {
            finish()
        }

        // Team settings open only after the extension is parsed, and receive the group id under
        // "groupId". The member screen uses "gid" instead.
        binding.topRightView.setSingleClickListener {
            if (chatGroupExtBean!=null){
                var bundle= Bundle()
                bundle.putString("groupId",chatGroupExtBean!!.groupId);//群id
                startActivity(ChatSetTeamActivity().javaClass,bundle)
            }
        }

    }
    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.apply {
            // View-model error text is shown as a toast.
            errorMsg.observe(this@MyChatTeamActivity) {
                showToast(it)
            }

            // A login-expired signal shows a toast and sends the user to the login page.
            againLoginMsg.observe(this@MyChatTeamActivity) {
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }
            //查看用户身份
            onImGroupIdentityData.observe(this@MyChatTeamActivity) {
                // myRole fills signRoles, which is what onRecall checks.
                signRoles=it.data.myRole


            }



        }
    }

}
