/*
 * Adapts a lambda into an Observer that hands each changed value to it; equality and hashing
 * follow the wrapped function, so two adapters of one lambda are equal.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddressObserver(private val function: (t: Any?) -> Unit):Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Anything not both an Observer and a FunctionAdapter is unequal, even if it wraps the
        // same function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        return function.invoke(t)
    }
}
