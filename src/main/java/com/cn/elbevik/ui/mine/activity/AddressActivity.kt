/*
 * Lists the user's shipping addresses from AddressViewModel and lets the user choose an address
 * or, on each row, make it the default, edit it or delete it. Every change goes to the server
 * first, and the list is then read again through onMyAddressMethod, so the screen never edits its
 * adapter data itself. Choosing takes two steps: the row tap sets chosen and asks for the default,
 * and the set-default answer then closes the screen instead of reloading. onResume also reloads,
 * which covers returns from EditAddressActivity.
 */
package com.cn.elbevik.ui.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.gone
import com.cn.prisator.ext.setSingleClickListener
import com.cn.prisator.ext.showToast
import com.cn.prisator.ext.visible
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityAddressBinding
import com.cn.elbevik.ext.showCustomPopup
import com.cn.elbevik.ui.mine.bean.AddressDetailBean
import com.cn.elbevik.view.ConfirmCancelPopView

/**
 * 地址管理: my shipping addresses. A tap on an address chooses it (it becomes the default, which
 * the order page uses) and goes back; each row also sets the default, edits or deletes.
 */
class AddressActivity : BaseVMActivity<AddressViewModel, ActivityAddressBinding>() {

    private val mAdapter by lazy { AddressAdapter() }
    /**
     * True from a row tap until the set-default answer arrives. It decides whether that answer
     * closes the screen or only reloads the list, and an error clears it.
     */
    private var chosen = false

    override fun attachLayoutRes(): Int = R.layout.activity_address

    override fun attachVMClass(): Class<AddressViewModel> = AddressViewModel::class.java

    override fun initView() {
        binding.bar.topTitle.text = "地址管理"
        binding.bar.topLeftView.setOnClickListener(AddressBackClickListener(binding.bar.topLeftView, 1000, this))
        binding.bar.topRightView.visibility = View.GONE
        binding.rvAddress.layoutManager = LinearLayoutManager(this)
        binding.rvAddress.adapter = mAdapter
        // Only these child views reach the child click listener below; other taps inside a row go
        // to the item click listener.
        mAdapter.addChildClickViewIds(R.id.ivDefault, R.id.tvDefault, R.id.llBtnUpdate, R.id.tvBtnDelete)
    }

    /** Read again on every return, so an address added or edited on EditAddressActivity shows. */
    override fun onResume() {
        super.onResume()
        mViewModel.onMyAddressMethod("")
    }

    override fun initClickListener() {
        super.initClickListener()
        binding.stvCreateAddress.setSingleClickListener {
            startActivity(EditAddressActivity::class.java)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            chosen = true
            // An address that is already the default needs no request, so the screen closes at
            // once; otherwise it closes when onSetDefaultAddressData answers.
            if (item.isDefault) finish() else mViewModel.onSetDefaultAddressMethod(item.id)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                // The mark and its label send a request only for a non-default address. chosen
                // stays false here, so the answer only reloads the list.
                R.id.ivDefault, R.id.tvDefault -> if (!item.isDefault) mViewModel.onSetDefaultAddressMethod(item.id)
                R.id.llBtnUpdate -> startActivity(EditAddressActivity::class.java,
                    Bundle().apply { putSerializable("addressBean", item) })
                R.id.tvBtnDelete -> showCustomPopup(ConfirmCancelPopView(this, "提示", "确定要删除该地址吗?",
                    { mViewModel.onDeleteAddressMethod(item.id) }, { }))
            }
        }
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        mViewModel.errorMsg.observe(this) {
            // Cleared so that a failed choice leaves the screen open, and a later set-default from
            // a row's mark only reloads.
            chosen = false
            showToast(it)
        }
        mViewModel.againLoginMsg.observe(this) {
            showToast("登录已失效,请重新登录！")
            LoginHelper.startLoginPage()
        }
        mViewModel.onMyAddressData.observe(this) {
            mAdapter.setList(it.data)
            // The empty hint follows the answer, shown for an empty list and hidden otherwise.
            if (it.data.isEmpty()) binding.tvEmptyAddress.visible() else binding.tvEmptyAddress.gone()
        }
        mViewModel.onDeleteAddressData.observe(this, AddressObserver {
            showToast("删除成功")
            mViewModel.onMyAddressMethod("")
        })
        mViewModel.onSetDefaultAddressData.observe(this, AddressObserver {
            if (chosen) finish() else mViewModel.onMyAddressMethod("")
        })
    }

    inner class AddressAdapter : BaseQuickAdapter<AddressDetailBean, BaseViewHolder>(R.layout.layout_address_list_item) {
        override fun convert(holder: BaseViewHolder, item: AddressDetailBean) {
            holder.setText(R.id.tvName, item.recipientName)
                .setText(R.id.tvPhone, item.recipientPhone)
                .setText(R.id.tvDetailAddress, "${item.stateName}${item.cityName}${item.districtName}${item.address}")
            // The selected state of the mark shows which address is the default.
            holder.getView<ImageView>(R.id.ivDefault).isSelected = item.isDefault
        }
    }
}
