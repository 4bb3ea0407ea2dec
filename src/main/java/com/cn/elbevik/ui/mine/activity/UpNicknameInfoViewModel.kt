/*
 * Sends the nickname update off the main thread and routes the reply into one of three LiveData
 * values that the activity observes.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpNicknameInfoViewModel : BaseViewModel() {

    val onUpdateUserInfoData = MutableLiveData<BaseResponse<Any>>()
    //完善用户信息
    fun onUpdateUserInfoMethod(json: String) {
        launch {
            val baseResponse = withContext(Dispatchers.IO) {
                ApiMarket.service.onUpdateUserInfoData(TypeConversion.httpRequestBody(json))
            }
            // executeResponse picks the lambda: the first publishes the whole response as success,
            // and the second and third pass its msg to againLoginMsg or errorMsg.
            executeResponse(baseResponse, {
                onUpdateUserInfoData.value = baseResponse
            }, {
                againLoginMsg.value = baseResponse.msg
            }, {
                errorMsg.value = baseResponse.msg
            })
        }
    }
}
