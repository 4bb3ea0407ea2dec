package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean

class OnImGroupInfoAgainLogin(
    private val viewModel: ChatSetViewModel,
    private val response: BaseResponse<ImGroupInfoBean>
) {

    /**
     * Writes the same againLoginMsg as the identity flow; the latest write replaces the earlier
     * one.
     */
    operator fun invoke(){
        viewModel.againLoginMsg.value = response.msg
    }
}
