package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse

internal class OnSysConfigSuccess(private val viewModel: ExchangeViewModel, private val response: BaseResponse<Any>) {
    operator fun invoke() {
        // Data stays typed as Any, so observers must cast it themselves.
        viewModel.onSysConfigData.value = response
    }
}
