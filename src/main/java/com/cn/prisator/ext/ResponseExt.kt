/*
 * Sends a backend answer to one of three suspend handlers, chosen by its code. All four entry
 * points, plain or as extensions on BaseResponse and BaseListResponse, call dispatch, so the code
 * mapping lives in one place. Handlers run inside coroutineScope, so a call returns only after the
 * chosen handler and any child coroutines it launched have finished.
 */
package com.cn.prisator.ext

import com.cn.prisator.constant.CustConstant
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs the handler that the answer's code calls for: [success] for CustConstant.HTTP_CODE_SUCCESS,
 * [again] (log in again) for LOGON_FAILURE and HTTP_CODE_LOGOUT, [error] for any other code.
 */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.() -> Unit,
    again: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.() -> Unit
) = dispatch(response.code, success, again, error)

/**
 * On the JVM this extension has the same signature as the top-level executeResponse, so JvmName is
 * needed to keep the two from clashing.
 */
@JvmName("executeThisResponse")
suspend fun <T> BaseResponse<T>.executeResponse(
    success: suspend CoroutineScope.() -> Unit,
    again: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.() -> Unit
) = dispatch(code, success, again, error)

suspend fun <T> executeListResponse(
    response: BaseListResponse<T>,
    success: suspend CoroutineScope.() -> Unit,
    again: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.() -> Unit
) = dispatch(response.code, success, again, error)

@JvmName("executeThisListResponse")
suspend fun <T> BaseListResponse<T>.executeListResponse(
    success: suspend CoroutineScope.() -> Unit,
    again: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.() -> Unit
) = dispatch(code, success, again, error)

private suspend fun dispatch(
    code: Int,
    success: suspend CoroutineScope.() -> Unit,
    again: suspend CoroutineScope.() -> Unit,
    error: suspend CoroutineScope.() -> Unit
) = coroutineScope {
    when (code) {
        CustConstant.HTTP_CODE_SUCCESS -> success()
        // These two codes share the again handler. Any other code, including one that is unknown,
        // goes to error.
        CustConstant.LOGON_FAILURE, CustConstant.HTTP_CODE_LOGOUT -> again()
        else -> error()
    }
}
