package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.ext.executeResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 兑换-获取系统配置
 */
fun ExchangeViewModel.onSysConfigMethod(key: String) {
    launch {
        // The network call runs on the IO dispatcher; the response is handled after withContext
        // returns.
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onSysConfigData(key)
        }
        response.executeResponse(
            { sysConfigData.value = response },
            { againLoginMsg.value = response.msg },
            { errorMsg.value = response.msg }
        )
    }
}
