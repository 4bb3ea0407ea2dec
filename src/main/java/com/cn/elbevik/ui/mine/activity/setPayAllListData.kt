package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseListResponse
import com.cn.elbevik.ui.mall.bean.PayTypeBean

/**
 * Pay types come as BaseListResponse, unlike the single-object order responses.
 */
internal fun OrderViewModel.setPayAllListData(response: BaseListResponse<PayTypeBean>){
    onPayAllListData.value = response
}
