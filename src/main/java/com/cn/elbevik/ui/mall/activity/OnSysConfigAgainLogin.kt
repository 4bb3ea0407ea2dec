package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse

internal class OnSysConfigAgainLogin(private val viewModel: ExchangeViewModel, private val response: BaseResponse<Any>) {
    operator fun invoke() {
        // Shares againLoginMsg with the exchange-page handler; observers cannot tell which call
        // failed.
        viewModel.againLoginMsg.value = response.msg
    }
}
