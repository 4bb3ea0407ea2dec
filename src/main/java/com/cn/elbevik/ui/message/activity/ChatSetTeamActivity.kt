/*
 * Shows and edits one chat group's settings: member avatars, name, icon, notice, type, mute-all,
 * private-chat permission, and the leave or dismiss action. The group id comes from the launch
 * intent, and every onResume asks ChatSetViewModel for group details. The details observer fills
 * the views and picks which controls the caller's role gets. Edits either open other screens, call
 * the view model (whose results come back through LiveData observers here), or go straight to the
 * NetEase team SDK for mute-all. Changing the icon is a chain: pick an image, fetch OSS
 * credentials, upload, then send the new URL as a group update, which triggers a reload.
 */
package com.cn.elbevik.ui.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.config.AppConfig
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideEngine
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.TimeUtils
import com.cn.elbevik.R
import com.cn.elbevik.config.CustKey
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.databinding.AcivityChatSetTeamBinding
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.visible
import com.cn.elbevik.ui.message.bean.GroupTypeItem
import com.cn.elbevik.ui.message.bean.GroupTypeList
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean
import com.cn.elbevik.ui.message.bean.MemberGroupBean
import com.cn.elbevik.ui.message.view.SeeTextPopView
import com.cn.elbevik.utils.OssUpUtils
import com.cn.elbevik.utils.StringUtil
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.event.EventCenter
import com.netease.yunxin.kit.corekit.im.custom.TeamEvent
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * groupInfoBean stays null until the first details response arrives, and most click handlers below
 * do nothing until then.
 */
class ChatSetTeamActivity : BaseVMActivity<ChatSetViewModel, AcivityChatSetTeamBinding>() {



    /**
     * Holds the launch extras; initView reads groupId from them, with an empty string when the key
     * is absent.
     */
    var bundle: Bundle? = null
    //返回的群聊详情
    var groupInfoBean: ImGroupInfoBean? = null
    //群聊列表的头列表
    private val mAdapterHeadList by lazy { HeadListAdapter() }
    /**
     * Backing list for the avatar grid. Each details response replaces it with the members list
     * from that response, plus the placeholder entries for roles 1 and 2.
     */
    var rvHeadList: ArrayList<MemberGroupBean> = arrayListOf()

    override fun attachLayoutRes(): Int {
      return R.layout.acivity_chat_set_team
    }
    override fun initView() {
      bundle = intent.getExtras()
      // onResume sends groupId straight to the details request, so it must be set here first.
      groupId = bundle!!.getString("groupId","")
        binding.bar.topTitle.text = "群聊设置"
        binding.bar.topLeftView.setOnClickListener { finish() }

        // Refresh and load-more are both off, so only overscroll drag stays enabled and the layout
        // just gives elastic scrolling.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)

        binding.refreshLayout.setEnableOverScrollDrag(true)
        // Five avatars per row; the adapter also divides the screen width by 5 so each cell fits
        // this span.
        binding.rvListhead.layoutManager = GridLayoutManager(this, 5)
        binding.rvListhead.adapter = mAdapterHeadList

        // The adapter starts with the empty list and later gets new data through replaceData in
        // the details observer.
        mAdapterHeadList.setNewInstance(rvHeadList)
    }


    var groupId:String = ""
    /**
     * Reloads group details every time the screen returns to the front, so changes made in the
     * name, notice, member or invite screens show here without extra callbacks.
     */
    override fun onResume() {
      super.onResume()
      mViewModel.onImGroupInfoMethod(groupId)
    }

    /**
     * Type code from the latest details. The config observer matches it against the downloaded
     * type list, so it must be set before onSysConfigMethod is called.
     */
    var groupTypeId:Int = 0

    override fun initClickListener() {
      super.initClickListener()
        // Taps route by role and by entry. Owners and admins (role 1 or 2) get the invite and
        // remove placeholders, plus a member page that carries the group id as gid. Members (role
        // 0) only reach the member page, without the group id. Nothing happens before details
        // arrive.
        mAdapterHeadList.setOnItemClickListener { adapter, view, i ->
            groupInfoBean?.let {
               if (it.role==1||it.role==2){
                 if (mAdapterHeadList.getItem(i).userId==CustKey.CHAT_GROUP_LIST_ADD){
                   val bundle = Bundle()
                   bundle.putString("groupId",groupId)
                   bundle.putInt("sign",2)
                   startActivity(ChatCheckFriendsListActivity::class.java , bundle)
                 }else if(mAdapterHeadList.getItem(i).userId==CustKey.CHAT_GROUP_LIST_DELETE){
                   val bundle = Bundle()
                   bundle.putString("groupId",groupId)
                   bundle.putInt("sign",1)
                   bundle.putInt("role",it.role)
                   startActivity(ChatTeamListActivity::class.java , bundle)
                 }else{
                   val bundle = Bundle()
                   bundle.putString("gid",groupId)
                   bundle.putString("userIdTa",mAdapterHeadList.getItem(i).userId)
                   startActivity(ChatSetSingleActivity::class.java , bundle)
                 }

               }else{
                 val bundle = Bundle()
                 bundle.putString("userIdTa",mAdapterHeadList.getItem(i).userId)
                 startActivity(ChatSetSingleActivity::class.java , bundle)
               }
            }



        }

        // Opening the full member list is not role-gated and passes sign 0. The remove placeholder
        // passes sign 1 and the role instead.
        binding.llBtnSee.setSingleClickListener {
            val bundle = Bundle()
            bundle.putString("groupId",groupId)
            bundle.putInt("sign",0)
            startActivity(ChatTeamListActivity::class.java , bundle)
        }


        // Name editing uses ChatGroupNameActivity with sign 1 and the current title as starting
        // text; the notice editor uses the same screen with sign 2.
        binding.llBtnUpGroupName.setSingleClickListener {

            groupInfoBean?.let {
                if (it.role==1 || it.role==2){


                    val bundle = Bundle()
                    bundle.putInt("sign",1)
                    bundle.putString("groupId",groupId)
                    bundle.putString("content",binding.tvTitle.text.toString().trim())
                    startActivity(ChatGroupNameActivity::class.java , bundle)
                }else{
                    showToast("只有群主或者群管理才可操作")
                }
            }


        }


        // Only owners and admins can change the icon. The picker returns through onActivityResult
        // with CHOOSE_PHOTO_1, which starts the upload chain.
        binding.llBtnUpGroupHead.setSingleClickListener {
            groupInfoBean?.let {
                if (it.role==1 || it.role==2){
                    // 打开图片选择器
                    PictureSelector.create(this@ChatSetTeamActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectorUIStyle(PictureSelectorStyle())     //获取默认相册UI样式
                        .setImageEngine(GlideEngine.createGlideEngine())       //　使用glide 加载
                        .isPageSyncAlbumCount(true)                            // 　是否同步相册图片总数
                        .setSelectionMode(SelectModeConfig.SINGLE)             //　设置选择模式
                        .setLanguage(LanguageConfig.CHINESE)                   //　语言
                        .isDisplayCamera(true)                                 // 　是否显示拍照
                        .isOpenClickSound(false)                               // 　是否开启点击音效
                        .isWithSelectVideoImage(false)                         // 　是否可以同时选择图片和视频
                        .isPreviewFullScreenMode(true)                         // 　预览图片 点击 播放／停止 时，是否开启全屏模式
                        .isPreviewZoomEffect(false)                             // 　预览头像是否开启点击缩放
                        .isPreviewImage(true)                                  // 　是否可以预览图片
                        .isPreviewVideo(false)                                 // 是否可以预览视频
                        .isPreviewAudio(false)                                 //是否可以预览音频
                        .isMaxSelectEnabledMask(true)                          // 　选择数到了时，是否显示蒙层
                        .isDirectReturnSingle(false)                           // 　是否直接返回图片(单选下才有效)
                        .setMaxSelectNum(1)                                    // 　设置最大选择数量
                        .isGif(false)                                       // 　是否开启GIF图
                        .forResult(CHOOSE_PHOTO_1)       //结果回调onActivityResult requestCode

                }else{
                    showToast("只有群主或者群管理才可操作")
                }
            }


        }

        binding.llBtnUpGroupContent.setSingleClickListener {
            groupInfoBean?.let {
                if (it.role==1 || it.role==2){
                    val bundle = Bundle()
                    bundle.putInt("sign",2)
                    bundle.putString("groupId", groupId)
                    bundle.putString("content",binding.tvNoticeContent.text.toString().trim())
                    startActivity(ChatGroupNameActivity::class.java , bundle)
                }else{
                   // Members without edit rights get a read-only popup, and only when a notice
                   // exists; an empty notice just shows a toast.
                   if (!TextUtils.isEmpty(binding.tvNoticeContent.text.toString().trim())) {
                       XPopup.Builder(this@ChatSetTeamActivity).asCustom(SeeTextPopView(this@ChatSetTeamActivity,"群公告" ,
                           binding.tvNoticeContent.text.toString().trim()) ).show()
                   } else {
                       showToast("暂无群公告")
                   }
                }
            }

        }

        binding.ivSetTaboo.setSingleClickListener {
            // Muting goes through the NetEase team SDK by tid, with the inverse of the switch's
            // selected state. No backend request is made for this setting.
            groupInfoBean?.let {

                //禁言和解除禁言不调用后端接口 直接网易云设置，这里只是切换界面和赋值
                TeamRepo.muteAllMembers(it.tid, !binding.ivSetTaboo.isSelected, object : FetchCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        showToast("设置成功")
                        // The switch flips only after success, so a failed or thrown call leaves
                        // it matching the previous state.
                        binding.ivSetTaboo.isSelected = !binding.ivSetTaboo.isSelected
                    }
                    override fun onFailed(code: Int) {
                        showToast("设置失败")
                    }

                    override fun onException(exception: Throwable?) {
                        showToast("设置失败")
                    }
                })

            }


        }

        binding.ivSetSiXin.setSingleClickListener {


            //禁止/开启 群聊私聊
            val map = HashMap<String,Any>()
            // Sends the inverse of the current switch: unselected means the user is enabling
            // private chat, so 1 is sent. The switch is not flipped here. It updates when the
            // update result triggers a details reload and allowPrivateChat is read again.
            map.put("allowPrivateChat",if(!binding.ivSetSiXin.isSelected) 1 else 0)
            map.put("groupId",groupId)
            val input = GsonUtil.mapToJsonStr(map)
            // A null JSON string skips the request silently and leaves the switch as it is.
            if (input != null) {
                mViewModel.onImGroupUpdateMethod(input)
            }

        }

        binding.tvBtnNext.setSingleClickListener {

            var sign=0

            // The action is inferred from the button label. The details observer sets the dismiss
            // label only for role 2, and any other label means leaving the group.
            sign = if (binding.tvBtnNext.text.toString().trim() == "解散群聊") 1 else 2

            val confirmPopup = ConfirmCancelPopView(this@ChatSetTeamActivity,"提示",
                if(sign==1) "确定要将该群解散吗?" else  "确定要退出该群聊吗?", {
                    if (sign==1){
                        // Only the backend call happens here; the NetEase team is dismissed later
                        // in the onImGroupDismissData observer.
                        mViewModel.onImGroupDismissMethod(groupId)
                    }else{
                        mViewModel.onImGroupExitMethod(groupId)
                    }
                },{
                })

            // The popup's second lambda is empty, so cancelling just closes it.
            XPopup.Builder(this@ChatSetTeamActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmPopup).show()
        }

    }

    /**
     * Request code shared by forResult in the icon picker and the matching branch in
     * onActivityResult.
     */
    val CHOOSE_PHOTO_1: Int = 1001
    private var selectHead: List<LocalMedia> = arrayListOf()
    /**
     * Local path of the picked icon, set in onActivityResult and read when OSS credentials arrive.
     * aliPrefixUrl and aliUrlHead are set in that observer and read again in the upload success
     * callback to build the stored URL.
     */
    var pathHead = ""
    var aliUrlHead = ""
    var aliPrefixUrl = ""

    var widthPixels = AppConfig.application.getResources().getDisplayMetrics().widthPixels
    var density = AppConfig.application.getResources().getDisplayMetrics().density
    /**
     * Screen width in dp, read once when the activity object is constructed. For example, 1080 px
     * at density 3 gives 360 dp, so each grid cell targets 72 dp before 12 dp is taken off.
     */
    val width = (widthPixels.toFloat() / density )
    //头像展示适配器
    inner class HeadListAdapter : BaseQuickAdapter<MemberGroupBean, BaseViewHolder>(R.layout.chat_head_item) {
        // Binds three kinds of entries. The invite and remove placeholders show a fixed icon and
        // label with the avatar hidden, while real members show their avatar and nickname.
        // Placeholders are recognised only by their userId constants.
        override fun convert(
            helper: BaseViewHolder,
            item: MemberGroupBean) {
            var llItem = helper.getView<LinearLayout>(R.id.llItem)
            val layoutParams = llItem.layoutParams
            // Cell width is one fifth of the screen width in dp, converted to pixels, minus 12 dp,
            // matching the 5-column grid.
            layoutParams.width = StringUtil.dp2px(width / 5).toInt() - StringUtil.dp2px(12f).toInt()
            llItem.layoutParams = layoutParams
            if (item.userId == CustKey.CHAT_GROUP_LIST_ADD) {
                helper.setText(R.id.tvName, "邀请")
                    .setGone(R.id.imgType, false)
                    .setImageResource(R.id.imgType, R.drawable.chat_group_jia)
                    .setGone(R.id.userImgUrl,true)
            } else if (item.userId == CustKey.CHAT_GROUP_LIST_DELETE) {
                helper.setText(R.id.tvName, "删除")
                    .setGone(R.id.imgType, false)
                    .setImageResource(R.id.imgType, R.drawable.chat_group_jian)
                    .setGone(R.id.userImgUrl,true)
            } else {
                helper.setGone(R.id.imgType, true)
                    .setGone(R.id.userImgUrl,false)
                    .setText(R.id.tvName,item.nickname)
                GlideUtil.ImageHeadLoad(context, item.avatar ,helper.getView<ImageView>(R.id.userImgUrl))
            }

        }

    }

    /**
     * All view-model results arrive here, through observers tied to this activity's lifecycle.
     */
    override fun initRequestObserver() {
      super.initRequestObserver()
        mViewModel.apply {
            errorMsg.observe(this@ChatSetTeamActivity) {
                showToast(it)
            }

            // A lost session opens the login screen; this handler does not call finish.
            againLoginMsg.observe(this@ChatSetTeamActivity){
                showToast("登录已失效,请重新登录！")
                LoginHelper.startLoginPage()
            }

            // Rebuilds the screen from one details response. This runs on first load and after
            // every successful update.
            onImGroupInfoData.observe(this@ChatSetTeamActivity){
                groupInfoBean = it.data
                // A role outside 0, 1 and 2 matches no branch, so the grid, rows and bottom label
                // keep their earlier state.
                when(it.data.role){
                    0 -> {
                        //普通成员
                        rvHeadList.clear()
                        // The list from the response is used directly, and for roles 1 and 2 the
                        // placeholders are appended to it. clear() empties the list the adapter
                        // held, and replaceData then swaps in the new one.
                        rvHeadList = it.data.members as ArrayList<MemberGroupBean>
                        mAdapterHeadList.replaceData(rvHeadList)
                        binding.llTaboo.gone()
                        binding.tvXianAdmin.gone()
                        binding.llSiXin.gone()
                        binding.tvBtnNext.text = "退出群聊"
                    }
                    // Admins get the invite and remove entries. Like members, they have the
                    // mute-all and private-chat rows hidden and see the leave label.
                    1 ->{
                        //群管理员
                        rvHeadList.clear()
                        rvHeadList = it.data.members as ArrayList<MemberGroupBean>
                        rvHeadList.add(MemberGroupBean(userId = CustKey.CHAT_GROUP_LIST_ADD))
                        rvHeadList.add(MemberGroupBean(userId = CustKey.CHAT_GROUP_LIST_DELETE))
                        mAdapterHeadList.replaceData(rvHeadList)
                        binding.llTaboo.gone()
                        binding.tvXianAdmin.gone()
                        binding.llSiXin.gone()
                        binding.tvBtnNext.text = "退出群聊"
                    }
                    // The owner is the only role shown the mute-all and private-chat rows and the
                    // dismiss label, which the bottom button's handler reads.
                    2 ->{
                        //群主
                        rvHeadList.clear()
                        rvHeadList = it.data.members as ArrayList<MemberGroupBean>
                        rvHeadList.add(MemberGroupBean(userId = CustKey.CHAT_GROUP_LIST_ADD))
                        rvHeadList.add(MemberGroupBean(userId = CustKey.CHAT_GROUP_LIST_DELETE))
                        mAdapterHeadList.replaceData(rvHeadList)
                        binding.llTaboo.visible()
                        binding.tvXianAdmin.visible()
                        binding.llSiXin.visible()
                        binding.tvBtnNext.text = "解散群聊"
                        //请求群是否全员禁言
                        if (!TextUtils.isEmpty(it.data.tid)) {
                            // The mute-all switch is read from the NetEase team by tid. A null
                            // team, a failure or an exception leaves the switch unchanged.
                            NIMClient.getService(TeamService::class.java).searchTeam(it.data.tid)
                                .setCallback(object : RequestCallback<Team> {
                                    override fun onSuccess(team: Team?) {
                                        if (team!=null){
                                            loge("该群是否禁言=${team.isAllMute}")
                                            binding.ivSetTaboo.isSelected = team.isAllMute
                                        }
                                    }

                                    override fun onFailed(i: Int) {

                                    }

                                    override fun onException(throwable: Throwable?) {

                                    }
                                })
                        }

                    }
                }
                // These fields are filled for every role, after the role-specific part.
                binding.tvConut.text = "查看更多成员(${it.data.num})  >"
                binding.tvTitle.text = it.data.name
                GlideUtil.ImageHeadLoad(this@ChatSetTeamActivity, it.data.icon , binding.imgHead)
                binding.tvId.text = it.data.groupId
                binding.tvNoticeContent.text = it.data.notice
                // 1 means private chat is allowed. This sets the switch that the private-chat
                // handler inverts.
                binding.ivSetSiXin.isSelected = it.data.allowPrivateChat==1   //1 开放
                groupTypeId = it.data.type
                // The type list is requested only after groupTypeId is stored, since the config
                // observer matches against it.
                onSysConfigMethod(Typekey.GROUP_TYPE.keyValue)
            }

            // Parses the type list from the config payload's string form and takes the first entry
            // whose type equals groupTypeId. With no match, or an empty string, the type label is
            // left unchanged.
            onSysConfigData.observe(this@ChatSetTeamActivity){
                val string = it.data.toString()
                if (!TextUtils.isEmpty(string)) {
                    val typeList = GsonUtil.GsonToJsonClass(string, GroupTypeList::class.java)
                    var groupTypeBean: GroupTypeItem? = null
                    for (item in typeList) {
                        if (item.type == groupTypeId) {
                            groupTypeBean = item
                            break
                        }
                    }

                    groupTypeBean?.let {
                        binding.tvType.text = it.title
                    }

                }
            }

            //上传照片
            onAliYunOssData.observe(this@ChatSetTeamActivity){
                // Builds an OSS client from the temporary credentials in the response, then
                // uploads the picked file.
                val ossConfig = OssUpUtils.ossConfig(
                    this@ChatSetTeamActivity,
                    it.data.host,
                    it.data.credentials.accessKeyId,
                    it.data.credentials.accessKeySecret,
                    it.data.credentials.securityToken
                )

                loge("头像=$pathHead")
                aliPrefixUrl = it.data.host + "/"
                // The object key is the server path, the group id, a value from
                // TimeUtils.getTime10, and a random number from 0 to 100 inclusive, ending in
                // .png. The URL stored later is the host, a slash, then this key.
                aliUrlHead = it.data.path + groupId + TimeUtils.getTime10() + ((0..100).random()) + ".png"
                loge("头像=--====$aliUrlHead")
                // pathHead is already set at this point, because only onActivityResult requests
                // these credentials, and it stores the path first.
                upload(ossConfig,it.data.bucket,pathHead, aliUrlHead)
            }

            //修改群聊
            onImGroupUpdateData.observe(this@ChatSetTeamActivity){
                // Both the private-chat toggle and the icon upload end here. Each success reloads
                // details, so the switch and icon reflect the server.
                showToast("修改成功！")
                //刷新页面
                mViewModel.onImGroupInfoMethod(groupId)
            }

            //解散群
            onImGroupDismissData.observe(this@ChatSetTeamActivity){
                // After the backend dismiss succeeds, the NetEase team is dismissed too, and the
                // screen closes without waiting for that SDK call.
                dismissLoading()
                //解散网易云群聊
                groupInfoBean?.run {
                    dismissTeam(this.tid)
                }
                finish()
            }

            //退出群
            onImGroupExitData.observe(this@ChatSetTeamActivity){
                // Leaving only cleans up locally. It broadcasts the same team_dismiss event used
                // for dismissing, calls setNotify for the team and unpins its conversation, then
                // closes the screen without waiting for those callbacks.
                groupInfoBean?.run {
                    val teamId = this.tid
                    //解散群聊的广播
                    EventCenter.notifyEvent(
                        TeamEvent(teamId, "team_dismiss"))
                    //清除短暂通知
                    clearNotify(teamId)
                    //减少置顶会话
                    removeStickTop(teamId)
                }
                finish()
            }


        }
    }

    /*
    * 上传
    * */
    fun upload(oss: OSS,bucketName: String,uploadFilePath:String,objectName: String) {
        // 创建上传请求对象
        val request = PutObjectRequest(bucketName, objectName,uploadFilePath)
        // 异步上传时可以设置进度回调
        request.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->

        }
        //上传
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            // Stores the full URL through the group update call. Its observer then reloads
            // details, replacing the local preview with the server's icon.
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // 上传成功
                loge("onSuccess-ETag"+result.eTag)
                loge("上传后的头像链接:"+aliPrefixUrl+aliUrlHead)
                val map = HashMap<String, String>()
                map.put("icon" , aliPrefixUrl+aliUrlHead)
                map.put("groupId" , groupId)
                val input = GsonUtil.mapToJsonStr(map)

                if (input!=null){
                    mViewModel.onImGroupUpdateMethod(input)
                }


            }
            // Client errors only print a stack trace, and service errors log their codes. Either
            // way the user gets a retry toast and the group is not updated, while the preview
            // still shows the picked image.
            override fun onFailure(p0: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // 上传异常
                clientException?.printStackTrace()
                if (serviceException != null) {
                    Log.e("onFailure-ErrorCode",serviceException.errorCode)
                    Log.e("onFailure-RequestId",serviceException.requestId)
                    Log.e("onFailure-HostId",serviceException.hostId)
                    Log.e("onFailure-RawMessage",serviceException.rawMessage)
                }
                showToast("上传失败，请重试...")

            }



        })

    }

    /**
     * Tells the base class which ViewModel type to create for mViewModel.
     */
    override fun attachVMClass(): Class<ChatSetViewModel> {
       return ChatSetViewModel::class.java
    }

    /**
     * Handles only successful results with CHOOSE_PHOTO_1; cancelling the picker changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 如果是直接从相册获取
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO_1 -> {
                    selectHead = PictureSelector.obtainSelectorList(data)
                    // With the picker limited to one image, this loop normally runs once. Each
                    // entry stores realPath, previews it locally and requests OSS credentials, and
                    // onAliYunOssData continues the upload from there.
                    for (media in selectHead) {
                        Log.i("图片-path----》", media.path)
                        Log.i("图片-realPath----》", media.realPath)
                        pathHead = media.realPath
                        GlideUtil.ImageHeadLoad(this@ChatSetTeamActivity, pathHead,binding.imgHead)
                        mViewModel.onAliYunOssMethod()
                    }
                }

            }
        }
    }

    /**
     * 清除短暂通知
     */
    fun clearNotify(teamId: String) {
        // Success is only logged; failures and exceptions are ignored.
        ConversationRepo.setNotify(
            teamId, SessionTypeEnum.Team, true, object : FetchCallback<Void> {
                override fun onException(exception: Throwable?) {

                }

                override fun onFailed(code: Int) {

                }
                override fun onSuccess(param: Void?) {
                    loge("clearNotify==onSuccess")
                }
            }
        )
    }


    /**
     * 取消置顶
     */
    fun removeStickTop(teamId: String) {
        // Checks the pin state first, so removal is requested only for a pinned conversation.
        val isStickTop = ConversationRepo.isStickTop(teamId, SessionTypeEnum.Team)
        if (isStickTop) {
            // 取消置顶
            ConversationRepo.removeStickTop(
                teamId, SessionTypeEnum.Team, "", object : FetchCallback<Void> {
                    override fun onException(exception: Throwable?) {

                    }

                    override fun onFailed(code: Int) {

                    }


                    override fun onSuccess(param: Void?) {
                        loge("removeStickTop==onSuccess")
                    }
                })
        }
    }

    /**
     * 解散群聊
     */
    fun dismissTeam(teamId: String) {
        // 解散群聊广播消息
        EventCenter.notifyEvent(
            TeamEvent(
                teamId,
                "team_dismiss"
            )
        )
        // 再移除群聊
        TeamRepo.dismissTeam(teamId, object : FetchCallback<Void?> {
            // All three outcomes are ignored, and the caller finishes the activity without waiting
            // for them.
            override fun onSuccess(param: Void?) {
            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable?) {

            }
        })
    }

}
