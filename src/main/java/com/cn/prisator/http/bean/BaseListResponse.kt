package com.cn.prisator.http.bean

/** The backend's answer whose payload is a list. */
data class BaseListResponse<T>(val code: Int, val msg: String, val data: MutableList<T>)
