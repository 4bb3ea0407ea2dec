package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket

//删除成员
suspend  fun requestImGroupKick(groupId: String, userIds: String): BaseResponse<Any> {
    // userIds goes through unchanged; the caller builds the combined ID string.
    return ApiMarket.service.onImGroupKickData(groupId,userIds)
}
