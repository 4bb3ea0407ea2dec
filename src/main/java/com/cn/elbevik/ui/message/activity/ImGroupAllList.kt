package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询群组成员
 * @param groupId 群组Id
 * @param current 当前页数
 * @param size 总数
 */
suspend fun ChatSetViewModel.imGroupAllList(groupId: String, current: Int, size: Int) {
    // Request runs on IO; the handlers run on the caller's dispatcher.
    val response = withContext(Dispatchers.IO) {
        onImGroupAllListResponse(groupId, current, size)
    }

    // Keep the success, again-login, error order.
    executeResponse(response, { imGroupAllListSuccess(response) }, { imGroupAllListAgainLogin(response) }, { imGroupAllListError(response) })
}
