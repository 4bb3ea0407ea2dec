package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupIdentityBean

/**
 * Publishes the given response as is, with no request or status check.
 */
fun ChatSetViewModel.updateImGroupIdentity(response: BaseResponse<GroupIdentityBean>) {
    onImGroupIdentityData.value = response
}
