package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean

internal class OnExchangePageError(private val viewModel: ExchangeViewModel, private val response: BaseResponse<ExchangeInitDataBean>) {
    operator fun invoke() {
        // Only msg is forwarded; OnSysConfigError writes to the same errorMsg.
        viewModel.errorMsg.value = response.msg
    }
}
