package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean

class OnImGroupInfoRequest(
    private val groupId: String
) {

    /**
     * groupId is forwarded unchecked; OnImGroupInfo calls this inside Dispatchers.IO.
     */
    suspend operator fun invoke(): BaseResponse<ImGroupInfoBean> {
        return ApiMarket.service.onImGroupInfoData(groupId)
    }
}
