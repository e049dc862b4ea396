/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it. Equality
 * and hashing go by the wrapped function, so two wrappers around the same function compare equal.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: Function1<@kotlin.ParameterName(name = "value") Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<Unit> = function

    override fun equals(other: Any?): Boolean {
        return if (
            other is Observer<*>
            && other is FunctionAdapter
        )
            // Any Observer that also exposes a function delegate matches when the two delegates
            // are equal.
            function == other.functionDelegate
        else
            false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
