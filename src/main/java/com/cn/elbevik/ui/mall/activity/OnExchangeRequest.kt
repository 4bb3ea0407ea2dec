package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.TypeConversion
import com.cn.elbevik.api.ApiMarket

/**
 * Sends json through httpRequestBody as given; nothing here checks its content.
 */
internal class OnExchangeRequest(private val json: String) {
    suspend operator fun invoke() = ApiMarket.service.onExchangeData(TypeConversion.httpRequestBody(json))
}
