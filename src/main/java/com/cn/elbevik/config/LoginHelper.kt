/*
 * Any caller, with or without a Context, can end the session and land on the login screen. Local
 * credentials are cleared before the IM logout and before the activity starts.
 */
package com.cn.elbevik.config

import android.content.Context
import android.content.Intent
import com.cn.prisator.config.AppConfig
import com.cn.prisator.http.constant.HttpConstant
import com.cn.prisator.utils.Preference
import com.cn.elbevik.ui.login.LoginActivity
import com.netease.yunxin.kit.corekit.im.IMKitClient

/**
 * Ends the session: forgets the stored uid, token and login flag (so HeaderInterceptor stops sending
 * them), the user data kept in MMKV and the IM login, then opens the login page over a new task.
 */
object LoginHelper {

    fun startLoginPage(context: Context? = null) {
        // Assigning to these locals calls each Preference delegate's setter for its key; an empty
        // string is both the default and the cleared value.
        var uid by Preference(HttpConstant.USER_ID, "")
        var token by Preference(HttpConstant.USER_TOKEN, "")
        var isLogin by Preference(HttpConstant.APP_IS_LOGIN, "")
        uid = ""
        token = ""
        isLogin = ""
        UserManager.loginOut()
        IMKitClient.logoutIM(null)
        // With no context passed, the application context is used. It is not an Activity, so
        // NEW_TASK is required, and CLEAR_TASK removes the earlier screens from the back stack.
        val ctx = context ?: AppConfig.application
        ctx.startActivity(Intent(ctx, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
