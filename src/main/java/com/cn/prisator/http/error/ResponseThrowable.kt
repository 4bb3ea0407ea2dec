/*
 * The exception's message is the name of its ERROR constant.
 */
package com.cn.prisator.http.error

enum class ERROR { NETWORD_ERROR, TIMEOUT_ERROR, PARSE_ERROR, SSL_ERROR, UNKNOWN }

class ResponseThrowable(val error: ERROR) : Exception(error.name)
