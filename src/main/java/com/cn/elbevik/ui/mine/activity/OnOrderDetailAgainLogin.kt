package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.OrderDetailBean

fun OrderViewModel.onOrderDetailAgainLogin(response: BaseResponse<OrderDetailBean>) {
    // Only msg is kept for re-login; the response data is dropped.
    againLoginMsg.value = response.msg
}
