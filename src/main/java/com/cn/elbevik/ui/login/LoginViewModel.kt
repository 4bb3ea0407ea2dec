/*
 * Sends login-related requests and exposes their results as LiveData. Each method runs one call
 * through ApiMarket.service on the IO dispatcher and passes the response to executeResponse. That
 * helper runs one of three lambdas: success stores the response in a field declared here, and the
 * other two store its msg in againLoginMsg or errorMsg, which this class uses but does not
 * declare. The methods share no state with each other, so callers may invoke them in any order.
 */
package com.cn.elbevik.ui.login

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.login.bean.LoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {

    /**
     * Each field keeps only its latest response, and LiveData gives that value again to any
     * observer that subscribes later.
     */
    val onLoginData = MutableLiveData<BaseResponse<LoginBean>>()
    val onUserRegisterData = MutableLiveData<BaseResponse<Any>>()
    val onSmsCodeData = MutableLiveData<BaseResponse<Any>>()
    val onUpdatePasswordData = MutableLiveData<BaseResponse<Any>>()
    val onUpdatePayPasswordData = MutableLiveData<BaseResponse<Any>>()

    /**
     * 用户登录
     */
    fun onLoginMethod(json: String) {
        launch {
            // Only the network call runs on IO. The code then resumes in the launch context, where
            // the lambdas assign .value, and LiveData.setValue must run on the main thread.
            val result = withContext(Dispatchers.IO) {
                // The caller must pass JSON that is already serialized; TypeConversion wraps it as
                // the request body.
                ApiMarket.service.onLoginData(TypeConversion.httpRequestBody(json))
            }
            // The lambdas follow this order: success, then relogin message, then error message.
            executeResponse(result,
                { onLoginData.value = result },
                { againLoginMsg.value = result.msg },
                { errorMsg.value = result.msg })
        }
    }

    /**
     * 用户注册
     */
    fun onUserRegisterMethod(json: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                ApiMarket.service.onRegisterData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(result,
                { onLoginData.value = result },
                { againLoginMsg.value = result.msg },
                { errorMsg.value = result.msg })
        }
    }

    /**
     * 获取短信验证码
     */
    fun onSmsCodeMethod(mobile: String, type: Int) {
        launch {
            val result = withContext(Dispatchers.IO) {
                // This call takes mobile and type as separate arguments, not a JSON body.
                ApiMarket.service.onSmsCodeData(mobile, type)
            }
            executeResponse(result,
                { onSmsCodeData.value = result },
                { againLoginMsg.value = result.msg },
                { errorMsg.value = result.msg })
        }
    }

    /**
     * 修改登录密码
     */
    fun onUpdatePasswordMethod(json: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                ApiMarket.service.onUpdatePasswordData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(result,
                { onUpdatePasswordData.value = result },
                { againLoginMsg.value = result.msg },
                { errorMsg.value = result.msg })
        }
    }

    /**
     * 修改交易密码
     */
    fun onUpdatePayPasswordMethod(json: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                // The flow matches the login-password update, but success goes to
                // onUpdatePayPasswordData.
                ApiMarket.service.onUpdatePayPasswordData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(result,
                { onUpdatePayPasswordData.value = result },
                { againLoginMsg.value = result.msg },
                { errorMsg.value = result.msg })
        }
    }

}
