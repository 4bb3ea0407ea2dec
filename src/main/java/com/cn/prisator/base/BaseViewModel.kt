/*
 * Shared base for the app's ViewModels. launch runs request code in viewModelScope, which is
 * cancelled with the ViewModel, and the two message LiveData carry failures to the screen that
 * observes them.
 */
package com.cn.prisator.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cn.prisator.config.ExceptionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** The message of a failed request, shown by the screen. */
    val errorMsg = MutableLiveData<String>()

    /** The message of an answer that asks the user to log in again. */
    val againLoginMsg = MutableLiveData<String>()

    /** Runs [block] in viewModelScope; a failure it throws is posted to errorMsg (see ExceptionHandle). */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            // Posted with value, which works because viewModelScope runs on the main thread.
            errorMsg.value = ExceptionHandle.handleException(e).message
        }
    }
}
