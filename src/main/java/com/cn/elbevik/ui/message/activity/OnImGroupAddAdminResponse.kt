package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket

/**
 * No dispatcher switch here; imGroupAddAdmin wraps this call in Dispatchers.IO.
 */
suspend fun onImGroupAddAdminResponse(groupId: String, userId: String): BaseResponse<Any> {
    return ApiMarket.service.onImGroupAddAdminData(groupId, userId)
}
