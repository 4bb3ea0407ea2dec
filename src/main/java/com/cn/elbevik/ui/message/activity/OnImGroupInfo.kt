package com.cn.elbevik.ui.message.activity

import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.ui.message.bean.ImGroupInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnImGroupInfo (
    private val groupId: String,
    private val viewModel: ChatSetViewModel
) {

    /**
     * The request alone runs on IO; the viewModel writes below happen after resuming in the
     * caller's context.
     */
    suspend operator fun invoke(){
        val response = withContext(Dispatchers.IO) {
            OnImGroupInfoRequest(groupId).invoke()
        }

        // Argument order picks the branch: Success, AgainLogin, Error, the same as in
        // OnImGroupIdentity.
        response.executeResponse({
            OnImGroupInfoSuccess(viewModel,response).invoke()
        },{
            OnImGroupInfoAgainLogin(viewModel,response).invoke()
        },{
            OnImGroupInfoError(viewModel,response).invoke()
        })
    }

}
