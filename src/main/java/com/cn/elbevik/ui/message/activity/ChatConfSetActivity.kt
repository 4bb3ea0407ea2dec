/*
 * Chat settings screen. Three switches are kept as "1"/"0" strings in preferences, all "1" by
 * default. The selected state of each icon mirrors its stored value. flip toggles an icon and
 * returns the new string, and assigning it to the delegated property stores it at once. Clearing
 * the history asks for confirmation first and only then wipes the IM message database.
 */
package com.cn.elbevik.ui.message.activity

import android.widget.ImageView
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.Preference
import com.cn.elbevik.R
import com.cn.elbevik.databinding.AcivityChatConfSetBinding
import com.cn.elbevik.ui.message.MessageViewModel
import com.cn.elbevik.view.ConfirmCancelPopView
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * 聊天设置: message sound, vibration, strangers' messages (kept on this device), clear all chat history.
 */
class ChatConfSetActivity : BaseVMActivity<MessageViewModel, AcivityChatConfSetBinding>() {
    /**
     * Each switch is on until the user first turns it off.
     */
    private var soundIn by Preference("chat_sound_in", "1")
    private var zhenDong by Preference("chat_zhen_dong", "1")
    private var moShengRen by Preference("chat_mo_sheng_ren", "1")

    override fun initView() {
        binding.bar.topTitle.text = "聊天设置"
        binding.bar.topLeftView.setOnClickListener {
            finish()
        }
        // Only "1" shows as selected. Any other stored value shows as off.
        binding.ivSetSoundIn.isSelected = soundIn == "1"
        binding.ivSetZhenDong.isSelected = zhenDong == "1"
        binding.ivSetMoShengRen.isSelected = moShengRen == "1"
    }

    override fun initClickListener() {
        super.initClickListener()
        // The assignment writes the flipped value straight to preferences.
        binding.llTaboo.setSingleClickListener { soundIn = flip(binding.ivSetSoundIn) }
        binding.llZhenDong.setSingleClickListener { zhenDong = flip(binding.ivSetZhenDong) }
        binding.llMoShengRen.setSingleClickListener { moShengRen = flip(binding.ivSetMoShengRen) }
        binding.llCleanUp.setSingleClickListener {
            XPopup.Builder(this).asCustom(
                ConfirmCancelPopView(this, "提示", "确定要清空全部聊天记录吗?", {
                    NIMClient.getService(MsgService::class.java).clearMsgDatabase(false)
                    showToast("聊天记录已清除")
                }, { })
            ).show()
        }
    }

    /**
     * The icon's selected state is the source of truth: on becomes "1", off becomes "0".
     */
    private fun flip(view: ImageView): String {
        view.isSelected = !view.isSelected
        return if (view.isSelected) "1" else "0"
    }

    override fun attachVMClass(): Class<MessageViewModel> {
        return MessageViewModel::class.java
    }

    override fun attachLayoutRes(): Int {
        return R.layout.acivity_chat_conf_set
    }
}
