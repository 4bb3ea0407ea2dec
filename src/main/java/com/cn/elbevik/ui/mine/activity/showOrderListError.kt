package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mine.bean.OrderDataBean

/**
 * errorMsg is shared with the detail request; the latest failure overwrites it.
 */
internal fun OrderViewModel.showOrderListError(response: BaseResponse<OrderDataBean>){
    errorMsg.value = response.msg
}
