package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.GroupIdentityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnImGroupIdentity(
    private val groupId: String,
    private val userId: String,
    private val viewModel: ChatSetViewModel
) {

    /**
     * Only the request runs on IO; the handlers run after withContext returns, back in the
     * caller's context.
     */
    suspend operator fun invoke(){
        val response = withContext(Dispatchers.IO) {
            OnImGroupIdentityRequest(groupId,userId).invoke()
        }

        // Handlers are positional: Success, AgainLogin, then Error; swapping them routes results
        // to the wrong field.
        response.executeResponse({
            OnImGroupIdentitySuccess(viewModel,response).invoke()
        },{
            OnImGroupIdentityAgainLogin(viewModel,response).invoke()
        },{
            OnImGroupIdentityError(viewModel,response).invoke()
        })
    }
}
