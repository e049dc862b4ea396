/*
 * Adapts an AddressObserverFunction into a lifecycle Observer that forwards each value to it.
 * equals compares the wrapped functions of other function-adapting observers, and hashCode stays
 * consistent with that by hashing the same function.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter6(
    private val function: AddressObserverFunction
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun equals(p0: Any?): Boolean {
        if (p0 is Observer<*> && p0 is FunctionAdapter) {
            return getFunctionDelegate() == p0.getFunctionDelegate()
        } else return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
