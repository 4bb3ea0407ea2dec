package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.GroupIdentityBean

class OnImGroupIdentityRequest(
    private val groupId: String,
    private val userId: String
) {

    /**
     * Both ids are forwarded unchecked; OnImGroupIdentity invokes this inside Dispatchers.IO.
     */
    suspend operator fun invoke(): BaseResponse<GroupIdentityBean> {
        return ApiMarket.service.onImGroupIdentityData(groupId,userId)
    }
}
