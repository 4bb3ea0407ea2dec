package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse

internal class OnSysConfigError(private val viewModel: ExchangeViewModel, private val response: BaseResponse<Any>) {
    operator fun invoke() {
        // Shares errorMsg with OnExchangePageError; observers cannot tell which request failed.
        viewModel.errorMsg.value = response.msg
    }
}
