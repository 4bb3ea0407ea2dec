package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mine.bean.OrderDataBean

/**
 * Publishes the whole response, msg included, not just its data.
 */
internal fun OrderViewModel.setOrderListData(response: BaseResponse<OrderDataBean>){
    onOrderListData.value = response
}
