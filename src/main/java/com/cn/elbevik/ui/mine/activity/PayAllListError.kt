package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseListResponse
import com.cn.elbevik.ui.mall.bean.PayTypeBean

/**
 * Surfaces the server message of a failed pay-type list request through errorMsg.
 */
suspend fun OrderViewModel.payAllListError(response: BaseListResponse<PayTypeBean>) {
    errorMsg.value = response.msg
}
