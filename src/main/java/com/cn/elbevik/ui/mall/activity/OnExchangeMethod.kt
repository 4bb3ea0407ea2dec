package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnExchangeMethod(private val json: String, private val viewModel: ExchangeViewModel) {
    suspend operator fun invoke() {
        // Only the request runs on IO; withContext returns to the caller's dispatcher once it
        // completes.
        val response = withContext(Dispatchers.IO) { OnExchangeRequest(json).invoke() }
        // So each handler runs on the caller's context, not on IO.
        executeResponse(response, { OnExchangeSuccess(viewModel, response)() }, { OnExchangeAgainLogin(viewModel, response)() }, { OnExchangeError(viewModel, response)() })
    }
}
