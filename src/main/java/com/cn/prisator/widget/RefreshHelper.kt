/*
 * Configures SmartRefreshLayout pull-to-refresh and load-more, and ends their animations when a
 * page request completes. initRefreshLayout wires the layout's events to a CustomRefreshListener
 * first; afterwards finishRefresh or the onFinish extension stops the running animation.
 */
package com.cn.prisator.widget

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshHelper {

    companion object {


        /**
         * Automatic load-more is off and content is disabled during refresh and loading, so each
         * listener call comes from a user gesture on an idle list.
         */
        fun initRefreshLayout(
            refreshLayout: SmartRefreshLayout,
            customRefreshListener: CustomRefreshListener
        ) {
            refreshLayout.apply {
                setEnableAutoLoadMore(false)
                setDisableContentWhenRefresh(true)
                setDisableContentWhenLoading(true)
                setEnableScrollContentWhenLoaded(true)
                setEnableFooterTranslationContent(true)
                setOnRefreshListener { customRefreshListener._onRefresh(it) }
                setOnLoadMoreListener { customRefreshListener._onLoadMore(it) }
            }
        }

        /**
         * Page 1 is treated as a pull-to-refresh and any other page as a load-more; a null layout
         * is ignored.
         */
        fun finishRefresh(refreshLayout: SmartRefreshLayout?, page: Int) {
            refreshLayout?.run {
                if (page == 1) {
                    finishRefresh()
                } else {
                    finishLoadMore()
                }
            }
        }

        /**
         * @param success  动画执行成功（会有勾），还是失败（会有叉）
         * @param noMoreData  是否再加载更多数据
         */
        fun SmartRefreshLayout?.onFinish(
            success: Boolean ,
            noMoreData: Boolean = true
        ) {
            // If both animations are running, both are finished, each after 300 ms; if neither is
            // running, only the no-more-data flag is updated.
            this?.run {
                var isFinish= false
                if (isRefreshing) {
                    finishRefresh(300, success, noMoreData)
                    isFinish=true
                }
                if (isLoading) {
                    finishLoadMore(300,success,noMoreData)
                    isFinish=true
                }
                if(!isFinish){
                    setNoMoreData(noMoreData)
                }
            }
        }
    }
}
