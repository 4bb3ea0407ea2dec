/*
 * Drives a photo picker grid: the picked media come first, and one extra cell at the end acts as
 * the add tile until the limit is reached. The list belongs to the caller, so removals made here
 * change it directly. Additions come from the caller after onAddPicClick, followed by a refresh of
 * the adapter.
 */
package com.cn.elbevik.ui.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cn.prisator.utils.GlideUtil
import com.cn.elbevik.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * The picked photos in a grid (gv_filter_image), followed by an "add" tile while fewer than
 * [selectMax] are picked. The add tile calls [addPicClickListener]; a photo's delete mark removes
 * it from the list; a tap on a photo goes to the item click listener.
 */
class GridImagePicAdapter(
    private val context: Context,
    private val addPicClickListener: onAddPicClickListener
) : RecyclerView.Adapter<GridImagePicAdapter.ViewHolder>() {

    /**
     * setList assigns this by reference and does not notify, so the caller must refresh the
     * adapter after calling it.
     */
    private var list: MutableList<LocalMedia> = mutableListOf()
    var selectMax = 9
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun openPicture()
        fun onItemClick(position: Int, v: View?)
    }

    interface onAddPicClickListener {
        fun onAddPicClick()
    }

    fun setList(list: MutableList<LocalMedia>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fiv: ImageView = view.findViewById<ImageView>(R.id.fiv)!!
        val ivDel: ImageView = view.findViewById<ImageView>(R.id.iv_del)!!
    }

    /**
     * With 3 of 9 picked there are 4 cells, the last one being the add tile; with 9 picked there
     * are 9 cells and no tile.
     */
    override fun getItemCount(): Int = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Index list.size exists only while the add tile is counted, so a match here is always
        // that tile.
        if (position == list.size) {
            holder.fiv.setImageResource(R.drawable.ic_add_image)
            holder.ivDel.visibility = View.GONE
            holder.itemView.setOnClickListener { addPicClickListener.onAddPicClick() }
            return
        }
        val media = list[position]
        GlideUtil.ImageLoad(context, media.realPath ?: media.path, holder.fiv)
        holder.ivDel.visibility = View.VISIBLE
        holder.ivDel.setOnClickListener {
            // The position is read at tap time, because earlier deletions shift the rows after
            // this one was bound.
            val index = holder.bindingAdapterPosition
            if (index in list.indices) {
                list.removeAt(index)
                // Rebinding everything moves the later photos up and brings the add tile back once
                // the count drops below selectMax.
                notifyDataSetChanged()
            }
        }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, it) }
    }
}
