package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.http.bean.BaseListResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.PayTypeBean

/**
 * No dispatcher switch happens here, so the request runs in the caller's context.
 */
suspend fun payAllListResponse(): BaseListResponse<PayTypeBean> = ApiMarket.service.onPayAllListData()
