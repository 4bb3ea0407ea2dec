package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean

internal class OnExchangePageSuccess(private val viewModel: ExchangeViewModel, private val response: BaseResponse<ExchangeInitDataBean>) {
    operator fun invoke() {
        // Publishes the whole response, including msg, not just its data.
        viewModel.onExchangePageData.value = response
    }
}
