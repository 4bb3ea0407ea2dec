/*
 * Fetches a group's join applications and approves single applicants through ApiMarket.service,
 * publishing results as LiveData. Each method runs its request inside withContext(Dispatchers.IO),
 * then hands the response to executeResponse with three lambdas: one publishes the result, one
 * puts the message in againLoginMsg and one puts it in errorMsg.
 */
package com.cn.elbevik.ui.message.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.message.bean.GroupListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 入群申请列表ViewModel 数据
 */
class GroupApplyListViewModel : BaseViewModel(){

    /**
     * 入群申请列表数据发布类
     */
    val onImGroupApplyListData = MutableLiveData<BaseResponse<GroupListData>>()

    /**
     * groupId, current and size go to the service call unchanged.
     */
    fun onImGroupApplyListMethod(groupId : String, current : Int, size : Int){
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupApplyListData(groupId, current, size)
            }
            executeResponse(response,
                {
                    // The whole BaseResponse is published, so observers receive its msg as well as
                    // its payload.
                    onImGroupApplyListData.value = response
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                }
            )
        }

    }
    /**
     * 同意加入群聊发布数据类: the userId of the approved applicant
     */
    val onImGroupAgreeData = MutableLiveData<String>()

    fun onImGroupAgreeMethod(groupId : String, userId : String){
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onImGroupAgreeData(groupId, userId)
            }
            executeResponse(response,
                {
                    // The userId argument is published, not the response, so an observer can tell
                    // which applicant was approved.
                    onImGroupAgreeData.value = userId
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                }
            )
        }

    }
}
