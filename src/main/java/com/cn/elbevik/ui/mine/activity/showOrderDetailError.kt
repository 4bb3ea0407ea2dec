package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mall.bean.OrderDetailBean

/**
 * Only the server msg reaches errorMsg; the order detail payload is dropped.
 */
internal fun OrderViewModel.showOrderDetailError(response: BaseResponse<OrderDetailBean>){
    errorMsg.value = response.msg
}
