package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupListData

/**
 * 重新登录
 */
fun ChatSetViewModel.imGroupAllListAgainLogin(response: BaseResponse<GroupListData>){
    // Only the msg text is kept; the payload is dropped.
    againLoginMsg.value = response.msg
}
