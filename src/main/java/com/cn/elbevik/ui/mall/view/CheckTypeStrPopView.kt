/*
 * Shows a bottom sheet listing StrDataBean titles for single choice. onCreate binds the list to
 * the inner adapter. Tapping a row moves the single isCheck flag to that row, redraws the list,
 * passes the row's title to onSelect and closes the sheet. The close button only dismisses. The
 * flags are written into the caller's own bean objects, so a later sheet built from the same list
 * opens with the last choice marked.
 */
package com.cn.elbevik.ui.mall.view

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.ext.lastClickTime
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.elbevik.R
import com.cn.elbevik.ui.mall.bean.StrDataBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部弹窗：从字符串列表中单选一项，选中后回调标题并关闭
 */
class CheckTypeStrPopView : BottomPopupView {
    private val mContext: Context// 上下文
    val mAdapter: ListAdapter = ListAdapter()
    /**
     * Called with the chosen row's title just before the sheet dismisses itself.
     */
    private var onSelect: (title: String) -> Unit
    var mList: List<StrDataBean>

    constructor(
        context: Context, list: List<StrDataBean>,
        onSelect: (title: String) -> Unit
    ) : super(context) {
        this.mContext = context
        this.onSelect = onSelect
        this.mList = list
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pw_list_check_str
    }

    override fun onCreate() {
        super.onCreate()

        val rvList: RecyclerView = findViewById(R.id.rvList)

        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = mAdapter
        mAdapter.replaceData(mList)

        // Position indexes mList directly, which only works because the adapter was filled from
        // mList in the same order.
        mAdapter.setOnFastClickListener { _, position ->
            for (i in 0 until mList.size) {
                mList[i].isCheck = false
            }
            // Every flag was cleared just above, so exactly one row ends up checked. For example,
            // with three rows and row 0 checked, tapping row 2 leaves only row 2 checked.
            mList[position].isCheck = true
            mAdapter.notifyDataSetChanged()
            onSelect(mList[position].title)
            dismiss()
        }

        val imgBtnClose: View = findViewById(R.id.imgBtnClose)
        imgBtnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val nowTime = System.currentTimeMillis()
                // A tap on the same view less than 1000 ms after the last accepted tap is ignored.
                // The time is kept per view in lastClickTime, and Checkable views skip the wait.
                if (nowTime - v.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = nowTime
                    dismiss()
                }
            }
        })
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    inner class ListAdapter :
        BaseQuickAdapter<StrDataBean, BaseViewHolder>(R.layout.search_item) {
        override fun convert(helper: BaseViewHolder, item: StrDataBean) {
            helper.setText(R.id.tvTitle, item.title)
            // A checked row shows the check icon and colors its title with main_color. An
            // unchecked row hides the icon and uses color_666666.
            helper.setGone(R.id.imgCheck, !item.isCheck)
                .setTextColor(
                    R.id.tvTitle,
                    if (item.isCheck) {
                        context.getCompatColor(R.color.main_color)
                    } else {
                        context.getCompatColor(R.color.color_666666)
                    }
                )
        }
    }
}
