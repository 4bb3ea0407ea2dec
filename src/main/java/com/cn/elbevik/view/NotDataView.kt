/*
 * Builds the empty-list view for a RecyclerView inside a SmartRefreshLayout, so a tap on the empty
 * message runs the layout's refresh again.
 */
package com.cn.elbevik.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.elbevik.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object NotDataView {

    /** The empty view of [rv]'s list, saying [text]; a tap on it refreshes [refresh]. */
    fun notDataView(activity: Activity, rv: RecyclerView, refresh: SmartRefreshLayout, text: String): View {
        // The list's parent only supplies layout parameters, and the view is returned unattached.
        val view = activity.layoutInflater.inflate(R.layout.show_empty_view, rv.parent as? ViewGroup, false)
        view.findViewById<TextView>(R.id.tvNodata)!!.text = text
        view.setOnClickListener { refresh.autoRefresh() }
        return view
    }
}
