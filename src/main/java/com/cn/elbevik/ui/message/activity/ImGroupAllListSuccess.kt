package com.cn.elbevik.ui.message.activity

import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupListData

/**
 * 查询群组成员success
 */
fun ChatSetViewModel.imGroupAllListSuccess(response: BaseResponse<GroupListData>){
    // Publishes the whole response, not just its payload.
    onImGroupAllListData.value = response
}
