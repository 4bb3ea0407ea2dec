package com.cn.elbevik.ui.mine.bean

/** My real-name state (v1/myAuth): authStatus 1 is verified, with the details in authInfoVO. */
data class AuthData(val authStatus: Int, val authInfoVO: AuthInfoVO?)
