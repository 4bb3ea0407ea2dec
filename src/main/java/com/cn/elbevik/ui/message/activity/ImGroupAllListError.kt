package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupListData

/**
 * error
 */
fun ChatSetViewModel.imGroupAllListError(response: BaseResponse<GroupListData>){
    // Same errorMsg sink as addAdminErrorMsg, so later failures overwrite earlier ones.
    errorMsg.value = response.msg
}
