package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.viewModelScope
import com.cn.prisator.ext.executeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//移除管理员
fun ChatSetViewModel.onImGroupRemoveAdminMethod(
    groupId: String,
    userId: String
) {
    viewModelScope.launch {
        // The request runs on the IO pool; handling resumes on viewModelScope's main thread.
        val response = withContext(Dispatchers.IO) {
            onImGroupRemoveAdminResponse(groupId, userId)
        }
        // Handlers go in success, re-login, error order.
        executeResponse(
            response,
            { onImGroupRemoveAdminSuccess(response) },
            { onImGroupRemoveAdminAgainLogin(response) },
            { onImGroupRemoveAdminError(response) }
        )
    }
}
