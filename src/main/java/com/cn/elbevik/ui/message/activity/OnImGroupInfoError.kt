package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean

class OnImGroupInfoError(
    private val viewModel: ChatSetViewModel,
    private val response: BaseResponse<ImGroupInfoBean>
) {

    /**
     * Only msg is published; the payload of a failed response is discarded.
     */
    operator fun invoke(){
        viewModel.errorMsg.value = response.msg
    }
}
