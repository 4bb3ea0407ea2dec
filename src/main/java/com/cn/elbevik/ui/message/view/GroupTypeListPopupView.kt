/*
 * A bottom sheet lists GroupTypeItem entries and reports the one tapped. The constructor supplies
 * the list and a callback. onCreate sets the title and attaches a vertical RecyclerView with the
 * nested ListAdapter. It then loads mList and, on a tap, passes that item to tvBtnSub and
 * dismisses. ListAdapter draws each row from the item's icon, title and isSelect flag. mList is
 * read only in onCreate, so reassigning it later does not refresh the rows.
 */
package com.cn.elbevik.ui.message.view

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.prisator.ext.getCompatColor
import com.cn.prisator.utils.GlideUtil
import com.cn.elbevik.R
import com.cn.elbevik.ui.message.bean.GroupTypeItem
import com.lxj.xpopup.core.BottomPopupView

/**
 *  选择框
 */
class GroupTypeListPopupView(
    private val mContext: AppCompatActivity,
    var mList: List<GroupTypeItem>,
    private var tvBtnSub: (item: GroupTypeItem) -> Unit

) : BottomPopupView(mContext) {
    /**
     * A single adapter instance is shared by the list setup and the click handler, which reads
     * items back from it.
     */
    val mAdapter = ListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.live_audience_list
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvTitl).setText("选择分类")

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = mAdapter

        // replaceData loads the whole list at once; an empty list leaves the sheet with only its
        // title.
        mAdapter.replaceData(mList)
        // i is the tapped row's position in the adapter, so getItem(i) returns that row's
        // GroupTypeItem.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item = mAdapter.getItem(i)
            tvBtnSub(item)
            dismiss()
        }

    }


    override fun onDestroy() {
        super.onDestroy()

    }


    override fun getMaxWidth(): Int {
        return 0
    }

    class ListAdapter : BaseQuickAdapter<GroupTypeItem, BaseViewHolder>(R.layout.gropu_type_item) {
        override fun convert(helper: BaseViewHolder, item: GroupTypeItem) {
            GlideUtil.ImageLoad(
                context,item.un_checked_icon,helper.getView(R.id.imgIcon)
            )

            // A selected row gets main_color text and shows the isCheck view. Any other row gets
            // black text and hides isCheck. The icon is loaded from un_checked_icon in both cases.
            helper.setText(R.id.tvName,item.title)
                .setTextColor(R.id.tvName,
                    context.getCompatColor(
                        if (item.isSelect) R.color.main_color else R.color.black
                    )
                )
                .setGone(R.id.isCheck,item.isSelect==false)
        }

    }

    }
