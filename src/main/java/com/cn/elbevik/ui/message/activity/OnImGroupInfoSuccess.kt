package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean

class OnImGroupInfoSuccess(
    private val viewModel: ChatSetViewModel,
    private val response: BaseResponse<ImGroupInfoBean>
) {

    /**
     * Stores the whole response, not just its data, so observers also see msg.
     */
    operator fun invoke(){
        viewModel.onImGroupInfoData.value = response
    }
}
