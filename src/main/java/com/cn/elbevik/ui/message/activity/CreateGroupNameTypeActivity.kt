/*
 * Collects a group chat name and a group type, then opens ChatCheckFriendsListActivity with both.
 * The type list is loaded only when first needed: tapping the type row asks the view model for the
 * GROUP_TYPE config, and its observer parses the reply into mListTypes and opens the picker. Later
 * taps reuse the cached list. The picker callback sets selectedType and tvType, and the next
 * button checks both before building the bundle.
 */
package com.cn.elbevik.ui.message.activity

import android.os.Bundle
import android.text.TextUtils
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.loge
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.config.Typekey
import com.cn.elbevik.databinding.ActivityCreateGroupNameTypeBinding
import com.cn.elbevik.ui.message.bean.GroupTypeItem
import com.cn.elbevik.ui.message.bean.GroupTypeList
import com.cn.elbevik.ui.message.view.GroupTypeListPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class CreateGroupNameTypeActivity :
    BaseVMActivity<CreateGroupNameTypeViewModel, ActivityCreateGroupNameTypeBinding>(){
    override fun attachLayoutRes() = R.layout.activity_create_group_name_type

    override fun attachVMClass(): Class<CreateGroupNameTypeViewModel>? {
        return CreateGroupNameTypeViewModel::class.java
    }

    /**
     * An empty list means the types have not been loaded yet, so the type row sends a request
     * instead of opening the picker.
     */
    var mListTypes: List<GroupTypeItem> = arrayListOf()
    var selectedType: GroupTypeItem?= null
    override fun initView() {
        binding.bar.run {
            topTitle.setText("创建群聊")
            topLeftView.setSingleClickListener {
                //关闭软键盘
                hideKeyboard(binding.etName)
                finish()
            }
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.run {
            llBtnType.setSingleClickListener {
                // When the list is empty, the picker is opened by the onSysConfigData observer
                // after the reply arrives, not here. A reply with empty data leaves the list
                // empty, so the next tap requests again.
                if (mListTypes.size>0){
                    showTypeListData()
                }else{
                    mViewModel.onSysConfigMethod(Typekey.GROUP_TYPE.keyValue)
                }
            }
            tvNext.setSingleClickListener {
                if (TextUtils.isEmpty(etName.text)){
                    showToast("请输入群聊名称")
                }else if (TextUtils.isEmpty(tvType.text) || selectedType == null){
                    showToast("请选择群的类型")
                } else{
                    val bundle = Bundle()
                    bundle.putString("name",etName.text.toString().trim())
                    // selectedType is non-null here because the branch above rejects null.
                    bundle.putInt("type",selectedType!!.type)
                    bundle.putInt("sign",1)
                    startActivityFinish(ChatCheckFriendsListActivity().javaClass,bundle)

                }
            }

        }


    }
    /**
     * 弹窗群类型数据
     */
    fun showTypeListData() {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .customHostLifecycle(lifecycle)
            .dismissOnTouchOutside(true)
            .navigationBarColor(this@CreateGroupNameTypeActivity.getCompatColor(R.color.bg_dark_color))
            .asCustom(GroupTypeListPopupView(this@CreateGroupNameTypeActivity, mListTypes) {
                loge("选择的是：" + it.title)
                selectedType = it
                // Showing the title fills tvType, which the next button checks.
                binding.tvType.setText(selectedType!!.title)
            }).show()
    }


    //监听各种逻辑状态
    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.run {
            errorMsg.observe(this@CreateGroupNameTypeActivity) {
                loge("卧槽。出错了。")
                // Each error path closes the loading indicator before telling the user.
                dismissLoading()
                showToast(it)
            }

            againLoginMsg.observe(this@CreateGroupNameTypeActivity) {
                dismissLoading()
                //登录失效
                showToast("登录已失效,请重新登录！")
                // The user is sent to the login page after the toast.
                LoginHelper.startLoginPage()

            }

            onSysConfigData.observe(this@CreateGroupNameTypeActivity) {
                // The reply data is turned into a string and parsed as GroupTypeList. Any
                // non-empty result replaces the cached list and opens the picker at once.
                val data = it.data.toString()
                if (!TextUtils.isEmpty(data)){
                    mListTypes = GsonUtil.GsonToJsonClass(data, GroupTypeList::class.java)
                    showTypeListData()
                }
            }

        }

    }
}
