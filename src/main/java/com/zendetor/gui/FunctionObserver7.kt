/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * wrappers of the same lambda therefore compare equal as observers.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver7(val function: (data: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
