/*
 * Wraps a function as a LiveData Observer. Equality and hashCode come from the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SolNftSendEventObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this function.
     */
    override fun equals(`object`: Any?): Boolean {
        return (`object` is Observer<*>
                && `object` is FunctionAdapter)
                && function == (`object` as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
