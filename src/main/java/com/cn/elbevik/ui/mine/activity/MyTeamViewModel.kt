/*
 * Loads the community page's header totals and one page of members, each as a single request
 * posted to its own LiveData. Both methods fetch on Dispatchers.IO inside BaseViewModel.launch and
 * hand the answer to executeResponse, whose three callbacks post the response, the relogin message
 * or the error message. Thrown failures reach errorMsg through launch.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mine.bean.CommunityDataList
import com.cn.elbevik.ui.mine.bean.MyCommunityDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 我的社区: the header totals and the paged list of direct members.
 */
class MyTeamViewModel : BaseViewModel() {

    val onMyCommunityTopData = MutableLiveData<BaseResponse<MyCommunityDataBean>>()
    val onMyCommunityPageData = MutableLiveData<BaseResponse<CommunityDataList>>()

    //社区头部数据
    fun onMyCommunityTopMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onMyCommunityTopData()
            }
            executeResponse(response, {
                onMyCommunityTopData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    //社区成员列表
    fun onMyCommunityPageMethod(json: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                // The page request is a JSON string built by the caller, who also chooses the
                // page; this view model keeps no paging state.
                ApiMarket.service.onMyCommunityPageData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response, {
                onMyCommunityPageData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }
}
