/*
 * Edits one text value of a chat, either a group name, a group notice or a friend remark, chosen
 * by the integer sign extra. initView reads sign, the current content and groupId from the intent
 * extras, then shows the matching title and input field, prefilled with content. The submit button
 * in initData checks the visible field and, for group name and notice, sends a JSON object of the
 * new value plus groupId to ChatSetViewModel. initRequestObserver reacts to the view model's
 * results: errors become toasts, an expired login opens the login page, and a successful update
 * closes the screen.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityChatUpNameBinding

class ChatGroupNameActivity : BaseVMActivity<ChatSetViewModel, ActivityChatUpNameBinding>() {
    override fun attachVMClass(): Class<ChatSetViewModel> {
        return ChatSetViewModel::class.java
    }

    var bundle: Bundle? = null
    // 1代表群名称，2代表群公告，3代表备注姓名
    var sign = 0
    /**
     * Current value, put into whichever input field the sign mode shows.
     */
    var content = ""
    /**
     * Sent alongside the new name or notice; stays empty if the extra is missing.
     */
    var groupId = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_chat_up_name
    }

    override fun initView() {
        bundle = intent.extras
        // The intent must carry extras, since bundle!! throws otherwise; a missing sign falls back
        // to 1, the group name mode.
        sign = bundle!!.getInt("sign", 1)
        content = bundle!!.getString("content", "")!!
        groupId = bundle!!.getString("groupId", "")!!
        // A sign other than 1, 2 or 3 leaves the title and field visibility as the layout defines
        // them.
        when (sign) {
            1 -> {
                binding.bar.topTitle.text = "修改群名称"
                binding.llName.visibility = View.VISIBLE
                binding.llContent.visibility = View.GONE
                binding.etName.setText(content)
                binding.etName.hint = "请输入群名称"
            }
            2 -> {
                binding.bar.topTitle.text = "修改群公告"
                binding.llName.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
                binding.etContent.setText(content)
            }
            3 -> {
                binding.bar.topTitle.text = "修改备注"
                binding.llName.visibility = View.VISIBLE
                binding.llContent.visibility = View.GONE
                binding.etName.setText(content)
                binding.etName.hint = "请输入好友备注"
            }
        }
        binding.bar.topLeftView.setOnClickListener {
            hideKeyboard(binding.etName)
            finish()
        }
    }

    override fun initData() {
        super.initData()
        binding.tvBtnNext.setSingleClickListener {
            if (sign == 1) {
                // Trimming makes whitespace-only input such as "   " count as empty, so it shows
                // the toast instead of sending a request.
                if (TextUtils.isEmpty(binding.etName.text.toString().trim())) {
                    showToast("请输入群名称")
                } else {
                    val map = hashMapOf<String, String>()
                    map["name"] = binding.etName.text.toString().trim()
                    map["groupId"] = groupId
                    val jsonStr = GsonUtil.mapToJsonStr(map)
                    // The request goes out only when the map serializes to a non-null string.
                    jsonStr?.let {
                        mViewModel.onImGroupUpdateMethod(it)
                    }

                }

            } else if (sign == 2) {
                if (TextUtils.isEmpty(binding.etContent.text.toString().trim())) {
                    showToast("请输入群公告")
                } else {
                    val map = hashMapOf<String, String>()
                    map["notice"] = binding.etContent.text.toString().trim()
                    map["groupId"] = groupId
                    val jsonStr = GsonUtil.mapToJsonStr(map)
                    jsonStr?.let {
                        mViewModel.onImGroupUpdateMethod(it)
                    }
                }
            } else if (sign == 3) {
                if (TextUtils.isEmpty(binding.etName.text)) {
                    showToast("请输入好友备注")
                }

            }

        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this) {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        // On success, the screen closes without handing the new value back to the caller.
        mViewModel.onImGroupUpdateData.observe(this){
            hideKeyboard(binding.etName)
            showToast("修改成功！")
            finish()
        }

    }


}
