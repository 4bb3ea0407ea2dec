package com.cn.elbevik.ui.mall.activity

import com.cn.elbevik.api.ApiMarket

internal class OnSysConfigRequest(private val key: String) {
    /**
     * Passes key unchanged, so each distinct key is its own request.
     */
    suspend operator fun invoke() = ApiMarket.service.onSysConfigData(key)
}
