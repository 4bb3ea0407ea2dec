package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.OrderDetailBean

/**
 * orderId is sent unchanged; the caller moves this call onto Dispatchers.IO.
 */
internal suspend fun requestOrderDetail(orderId: String): BaseResponse<OrderDetailBean> {
    return ApiMarket.service.onOrderDetailData(orderId)
}
