package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.ExchangeInitDataBean

internal class OnExchangePageAgainLogin(private val viewModel: ExchangeViewModel, private val response: BaseResponse<ExchangeInitDataBean>) {
    operator fun invoke() {
        // Only msg is forwarded; the sys-config handler writes to the same againLoginMsg.
        viewModel.againLoginMsg.value = response.msg
    }
}
