package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseListResponse
import com.cn.elbevik.ui.mall.bean.PayTypeBean

internal fun OrderViewModel.showPayAllAgainLogin(response: BaseListResponse<PayTypeBean>){
    // Same againLoginMsg as the order calls; a later message replaces this one.
    againLoginMsg.value = response.msg
}
