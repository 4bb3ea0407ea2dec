package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加管理员接口
 * @param groupId 群组id
 * @param userId 用户id
 */
suspend fun ChatSetViewModel.imGroupAddAdmin(groupId: String, userId: String) {
    // Only the request runs on IO; the handlers below run after withContext returns, on the
    // caller's dispatcher.
    val response = withContext(Dispatchers.IO) {
        onImGroupAddAdminResponse(groupId, userId)
    }

    // Handler order is success, again-login, error.
    executeResponse(response, { addAdminSuccess(response) }, { addAdminAgainLogin(response) }, { addAdminErrorMsg(response) })
}
