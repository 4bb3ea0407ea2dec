/*
 * Subclasses must supply both callbacks, and each callback receives the RefreshLayout that fired
 * it.
 */
package com.cn.prisator.widget

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** What a list does on pull-to-refresh and on load-more (see RefreshHelper.initRefreshLayout). */
abstract class CustomRefreshListener {

    abstract fun _onRefresh(refreshLayout: RefreshLayout)

    abstract fun _onLoadMore(refreshLayout: RefreshLayout)
}
