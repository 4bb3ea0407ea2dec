/*
 * Shows one member's profile and settings: for a one-to-one chat when the extras carry no `gid`,
 * or for a group member when they do. `initView` reads the extras and starts the view-model
 * requests; the observers in `initRequestObserver` fill in the profile and show or hide controls
 * from the results. In group mode the calls run in a fixed order: user info and group info are
 * requested first, the group-info observer stores `tid`, and only then asks for the identity data.
 * The identity observer may call `getIsMute`, which relies on `tid` already being set. Click
 * handlers either call the chat SDK directly or confirm in a popup first and then go through the
 * view model.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.event.RxBus
import com.cn.prisator.event.RxBusBean
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GlideUtil
import com.cn.prisator.utils.GsonUtil
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.AcivityChatSetSingleBinding
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.visible
import com.cn.elbevik.ui.message.view.RouterUtils
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.team.TeamService
import com.netease.yunxin.kit.chatkit.repo.ContactRepo
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.chatkit.ui.common.ChatCallback
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

/**
 * Description:
 * 单聊个人信息设置
 */
class ChatSetSingleActivity:
        BaseVMActivity<ChatSetViewModel, AcivityChatSetSingleBinding>() {
    /**
     * Id of the member this screen is about, taken from the extras; it is used for every SDK and
     * view-model call below.
     */
    var userIdTa:String = ""
    /**
     * An empty value means single-chat mode; any other value switches `initView` and the user-info
     * observer to group mode.
     */
    var gid:String = ""
    var bundle: Bundle?=null
    /**
     * The logged-in user's id, read through `Preference` under the key "uid"; it is compared with
     * `userIdTa` to tell when the member shown is the user themselves.
     */
    var myUserId by Preference("uid","")
    /**
     * Set by the identity observer; the admin handler treats "1" or "2" as already an admin, and
     * anything else, including the initial "", as not an admin.
     */
    var toRole = ""
    /**
     * Stays "" until the group-info observer runs, so the mute toggle and `getIsMute` pass an
     * empty id if they run before that.
     */
    var tid = ""
    override fun attachVMClass(): Class<ChatSetViewModel> = ChatSetViewModel::class.java

    override fun attachLayoutRes(): Int =R.layout.acivity_chat_set_single
    override fun initView() {
        // `bundle!!` throws if the activity was started with no extras; keys that are missing fall
        // back to "".
        bundle= intent.extras
        userIdTa = bundle!!.getString("userIdTa","")
        gid = bundle!!.getString("gid","")
        binding.bar.topTitle.text="个人信息"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }
        if (TextUtils.isEmpty(gid)){
            //单聊
            mViewModel.onImUserInfoMethod(userIdTa)
            //是否置顶
            ConversationRepo.isStickTop(
                userIdTa, SessionTypeEnum.P2P,
                object : ChatCallback<Boolean>() {
                    // `data!!` throws on a null result; the switch is only ever set to selected
                    // here, so a false result leaves its default state as it is.
                    override fun onSuccess(data: Boolean?) {
                        if (data!!){
                            binding.ivSetTaboo.setSelected(true)
                        }
                    }
                })
        }else{
            //群聊
            binding.llAll.gone()
            // In group mode the friend row and the delete-friend button are hidden; the user-info
            // observer hides them again once its data arrives.
            binding.tvBtnFriend.gone()
            mViewModel.onImUserInfoMethod(userIdTa)
            mViewModel.onImGroupInfoMethod(gid)
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        // The confirm action clears the local history first and then the server history; the
        // toast, the event and `finish` run right after both calls in the same block, without
        // waiting for either result.
        binding.llDelMsg.setSingleClickListener {
            //清除消息
            XPopup.Builder(this@ChatSetSingleActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    ConfirmCancelPopView(
                        this@ChatSetSingleActivity,
                        "提示", "确定要清除聊天记录吗?",
                        {
                            // 清除本地数据库中与某人的聊天记录
                            NIMClient.getService(MsgService::class.java).clearChattingHistory(
                                userIdTa, SessionTypeEnum.P2P, false)
                            // 清除服务器中与某人的聊天记录
                            NIMClient.getService(MsgService::class.java).clearServerHistory(
                                userIdTa, SessionTypeEnum.P2P)
                            showToast("聊天记录已清除")
                            // Sends code 300009 on the app-wide bus so any subscriber listening
                            // for it can react to the cleared history.
                            RxBus.getDefault().post(RxBusBean(300009,300009))
                            finish()
                        }, { })
                ).show()
        }
        // The switch's selected state stands for "pinned". It flips only inside the success
        // callbacks, so a failed call leaves it unchanged, and `notifyStickTop` then reloads the
        // conversation list.
        binding.ivSetTaboo.setSingleClickListener {
            if (binding.ivSetTaboo.isSelected()){
                ConversationRepo.removeStickTop(userIdTa, SessionTypeEnum.P2P, "",
                    object : FetchCallback<Void> {
                        override fun onSuccess(param: Void?) {
                            loge("removeStickTop==onSuccess")
                            binding.ivSetTaboo.setSelected(false)
                            //重新载入会话列表
                            ConversationRepo.notifyStickTop(userIdTa, SessionTypeEnum.P2P)
                        }
                        override fun onFailed(code: Int) {}
                        override fun onException(exception: Throwable?) {}
                    })
            }else{
                ConversationRepo.addStickTop(userIdTa, SessionTypeEnum.P2P, "",
                    object : ChatCallback<StickTopSessionInfo>() {
                        override fun onSuccess(data: StickTopSessionInfo?) {
                            binding.ivSetTaboo.setSelected(true)
                            //重新载入会话列表
                            ConversationRepo.notifyStickTop(userIdTa, SessionTypeEnum.P2P)
                        }
                    })
            }

        }
        binding.tvBtnFriend.setSingleClickListener {
            //删除好友
            XPopup.Builder(this@ChatSetSingleActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    ConfirmCancelPopView(
                        this@ChatSetSingleActivity,
                        "提示", "确定要删除该好友吗？",
                        {
                            // Builds the JSON body {"friendId": userIdTa}; if `mapToJsonStr`
                            // returns null, no request is sent.
                            val map=HashMap<String,String>()
                            map.put("friendId",userIdTa)
                            val toJson = GsonUtil.mapToJsonStr(map)
                            if (toJson!=null){
                                mViewModel.onImFriendDeleteMethod(toJson)
                            }
                        }, { })
                ).show()
        }
        binding.tvBtnChat.setSingleClickListener {
            //开始聊天
            RouterUtils.startToJumpSingleChat(this@ChatSetSingleActivity,userIdTa)
        }
        // Sends the opposite of the current state, so a selected switch unmutes the member and an
        // unselected one mutes them; on success the switch is flipped to match.
        binding.ivSetJinYan.setSingleClickListener {
            //是否禁言
            NIMClient.getService(TeamService::class.java).muteTeamMember(
                tid,
                userIdTa, !binding.ivSetJinYan.isSelected()).setCallback(object :RequestCallback<Void>{
                override fun onSuccess(param: Void?) {
                    binding.ivSetJinYan.setSelected(!binding.ivSetJinYan.isSelected())
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }

            })
        }
        binding.tvBtnGroupDel.setSingleClickListener {
            //群聊踢开
            XPopup.Builder(this@ChatSetSingleActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    ConfirmCancelPopView(
                        this@ChatSetSingleActivity,
                        "提示", "确定要将"+binding.tvName.text.toString().trim()+"移除本群吗？",
                        {
                            // The kick result comes back through `onImGroupKickData`, whose
                            // observer shows a toast and closes the screen.
                            mViewModel.onImGroupKickMethod(gid,userIdTa)
                        }, { })
                ).show()
        }
        binding.llAdmin.setSingleClickListener {
            //设置管理员
            var confirmText=""
            // Example: with `toRole` "2" the dialog offers to remove admin rights; with "0" or ""
            // it offers to grant them. The confirm action checks `toRole` again when it runs.
            if ("1"==toRole||"2"==toRole){
                confirmText= "确定要移除"+binding.tvName.text.toString().trim()+"的管理身份吗？"
            }else{
                confirmText= "确定要将"+binding.tvName.text.toString().trim()+"的设置为管理身份吗？"
            }
            XPopup.Builder(this@ChatSetSingleActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    ConfirmCancelPopView(
                        this@ChatSetSingleActivity,
                        "提示", confirmText,
                        {
                            if ("1"==toRole||"2"==toRole){
                                mViewModel.onImGroupRemoveAdminMethod(gid,userIdTa)
                            }else{
                                mViewModel.onImGroupAddAdminMethod(gid,userIdTa)
                            }

                        }, { })
                ).show()
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this, Observer {
            showToast(it)
        })
        mViewModel.againLoginMsg.observe(this, Observer {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        })
        // In group mode the friend controls stay hidden. In single mode, viewing yourself hides
        // every action, while viewing someone else shows the friend row and a button labelled
        // delete friend.
        mViewModel.onImUserInfoData.observe(this, Observer {
            //头像
            GlideUtil.ImageHeadLoad(this, it.data.avatar, binding.avatar)
            binding.tvName.text=it.data.nickname
            //判断是否是好友
            mViewModel.loge("是否好友"+ContactRepo.isFriend(it.data.id))
            if (!TextUtils.isEmpty(gid)){
                binding.llAll.gone()
                binding.tvBtnFriend.gone()
            }else{
                if (myUserId==userIdTa){
                    binding.llAll.gone()
                    binding.llTemp.gone()
                    binding.tvBtnFriend.gone()
                    binding.tvBtnGroupDel.gone()
                    binding.tvBtnChat.gone()
                }else{
                    binding.llAll.visible()
                    binding.llTemp.gone()
                    binding.tvBtnFriend.visible()
                    binding.tvBtnGroupDel.gone()
                    binding.tvBtnChat.gone()
                    binding.tvBtnFriend.setText("删除好友")
                }
            }


        })

        // `myRole` "2" shows every control, including the admin switch and mute. `myRole` "1" may
        // manage only members whose `toRole` is not "1" or "2", and gets no admin switch. Any
        // other role hides the management controls. Example: myRole "1" with toRole "2" hides kick
        // and mute.
        mViewModel.onImGroupIdentityData.observe(this, Observer {
            toRole = it.data.toRole
            //个人管理权限
            if (myUserId==userIdTa){
                binding.llTemp.gone()
                binding.tvBtnGroupDel.gone()
                binding.tvBtnChat.gone()
                binding.llJinYang.gone()
            }else{
                if (it.data.myRole=="2"){
                    binding.llTemp.visible()
                    binding.tvBtnGroupDel.visible()
                    binding.llAdmin.visible()
                    binding.tvxian.visible()
                    binding.llJinYang.visible()
                    // The admin switch is shown as on when the member's role is "1" or "2".
                    binding.ivSetAdmin.setSelected(it.data.toRole=="1"||it.data.toRole=="2")
                    // `tid` is already set here, because the identity request is only sent from
                    // the group-info observer after it stores `tid`.
                    getIsMute()
                }else if (it.data.myRole=="1"){//管理员
                    if ("1"==it.data.toRole||"2"==it.data.toRole){
                        binding.llTemp.gone()
                        binding.tvBtnGroupDel.gone()
                        binding.llJinYang.gone()
                    }else{
                        binding.llTemp.visible()
                        binding.llAdmin.gone()
                        binding.tvxian.gone()
                        binding.llJinYang.visible()
                        binding.tvBtnGroupDel.visible()
                        getIsMute()
                    }
                }else{
                    binding.llTemp.gone()
                    binding.tvBtnGroupDel.gone()
                    binding.llJinYang.gone()
                }
            }
        })

        // The private-chat button appears only when the member is not the user and the group's
        // `allowPrivateChat` is 1.
        mViewModel.onImGroupInfoData.observe(this, Observer {
                if (myUserId==userIdTa){
                    binding.tvBtnChat.gone()
                }else{
                    if (it.data.allowPrivateChat==1){
                        binding.tvBtnChat.visible()
                    }else{
                        binding.tvBtnChat.gone()
                    }
                }
            // `tid` must be stored before the identity request below, because the identity
            // observer may call `getIsMute` with it.
            tid =it.data .tid
            mViewModel.onImGroupIdentityMethod(gid,userIdTa)

        })


        // Posts code 300008 with the removed user's id so subscribers can drop that friend, then
        // closes the screen.
        mViewModel.onImFriendDeleteData.observe(this, Observer {
            RxBus.getDefault().post(RxBusBean(300008,300008,userIdTa))
            finish()
        })

        mViewModel.onImFriendAddData.observe(this, Observer {
            showToast("已申请")
        })
        mViewModel.onImGroupKickData.observe(this, Observer {
            showToast("移除成功")
            finish()
        })
        // After an admin change, the identity data is fetched again so that `toRole`, the admin
        // switch and the visible controls are refreshed.
        mViewModel.onImGroupAddAdminData.observe(this, Observer {
            if (!TextUtils.isEmpty(gid)){
                mViewModel.onImGroupIdentityMethod(gid,userIdTa)
            }
        })
        mViewModel.onImGroupRemoveAdminData.observe(this, Observer {
            if (!TextUtils.isEmpty(gid)){
                mViewModel.onImGroupIdentityMethod(gid,userIdTa)
            }
        })
    }

   //查询该成员是否被禁言
    fun getIsMute(){
        // Reads the member's mute flag from the team service with `tid` and `userIdTa`, and sets
        // the mute switch from `isMute`.
        val teamMemberBlock =
            NIMClient.getService(TeamService::class.java).queryTeamMemberBlock(
                tid,userIdTa)
        binding.ivSetJinYan.setSelected(teamMemberBlock.isMute)
    }
}
