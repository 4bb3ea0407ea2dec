package com.cn.elbevik.ui.mall.activity

import com.cn.elbevik.api.ApiMarket

internal class OnExchangePageRequest {
    /**
     * Does not switch dispatcher itself; the caller chooses the thread.
     */
    suspend operator fun invoke() = ApiMarket.service.onExchangePageData()
}
