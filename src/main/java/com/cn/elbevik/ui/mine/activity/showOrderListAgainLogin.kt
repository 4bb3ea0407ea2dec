package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.mine.bean.OrderDataBean

/**
 * againLoginMsg is shared with other requests, so the source isn't distinguished.
 */
internal fun OrderViewModel.showOrderListAgainLogin(response: BaseResponse<OrderDataBean>){
    againLoginMsg.value = response.msg
}
