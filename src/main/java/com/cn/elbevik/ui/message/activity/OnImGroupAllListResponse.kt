package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.GroupListData

/**
 * current and size reach the service unchanged, with no range checks here.
 */
suspend fun onImGroupAllListResponse(groupId: String, current: Int, size: Int): BaseResponse<GroupListData> {
    return ApiMarket.service.onImGroupAllListData(groupId, current, size)
}
