package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mine.bean.OrderDataBean
import okhttp3.RequestBody

internal suspend fun requestOrderList(json: String): BaseResponse<OrderDataBean> {
    // The caller supplies JSON text; it is wrapped as the body, not parsed here.
    val body: RequestBody = TypeConversion.httpRequestBody(json)
    return ApiMarket.service.onOrderListData(body)
}
