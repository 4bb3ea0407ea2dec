package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.OrderDetailBean

fun OrderViewModel.onOrderDetailSuccess(response: BaseResponse<OrderDetailBean>) {
    // Stores the whole response, so observers get msg along with the data.
    onOrderDetailData.value = response
}
