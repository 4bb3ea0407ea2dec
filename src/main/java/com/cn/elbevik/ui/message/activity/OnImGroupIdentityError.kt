package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupIdentityBean

class OnImGroupIdentityError(
    private val viewModel: ChatSetViewModel,
    private val response: BaseResponse<GroupIdentityBean>
) {

    /**
     * Shares errorMsg with group-info failures, so observers cannot tell which request failed.
     */
    operator fun invoke(){
        viewModel.errorMsg.value = response.msg
    }
}
