package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket

//撤销管理员
suspend  fun requestImGroupRemoveAdmin(groupId: String, userId: String): BaseResponse<Any> {
    // Only one userId is sent, unlike the kick request's userIds string.
    return ApiMarket.service.onImGroupRemoveAdminData(groupId,userId)
}
