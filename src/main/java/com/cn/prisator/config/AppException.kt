/*
 * Error pairs each kind of failure with its user-facing text. AppException uses that text as its
 * message and keeps the underlying cause.
 */
package com.cn.prisator.config

/** The kinds of failure ExceptionHandle tells apart, with the text shown to the user. */
enum class Error(val msg: String) {
    NETWORK_ERROR("网络连接错误"),
    PARSE_ERROR("数据解析错误"),
    SSL_ERROR("证书出错"),
    TIMEOUT_ERROR("网络连接超时"),
    UNKNOWN("未知错误")
}

class AppException(val error: Error, cause: Throwable?) : Exception(error.msg, cause)
