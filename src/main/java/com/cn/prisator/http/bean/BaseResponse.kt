package com.cn.prisator.http.bean

/**
 * The backend's answer: code (see CustConstant), msg and the payload. T is `out` so that a
 * BaseResponse<X> can be kept where a BaseResponse<X?> is expected.
 */
data class BaseResponse<out T>(val code: Int, val msg: String, val data: T)
