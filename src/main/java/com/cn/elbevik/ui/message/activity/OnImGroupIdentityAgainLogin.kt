package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupIdentityBean

class OnImGroupIdentityAgainLogin(
    private val viewModel: ChatSetViewModel,
    private val response: BaseResponse<GroupIdentityBean>
) {

    /**
     * Publishes only the response message; the identity payload is not stored.
     */
    operator fun invoke(){
        viewModel.againLoginMsg.value = response.msg
    }
}
