/*
 * Wraps a swap-amount listener as a LiveData observer and casts each value to Double? before
 * passing it on.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: SwapAmountChangedListener) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // A value that is not a Double makes the cast throw ClassCastException.
        function.invoke(value as Double?) }

    /**
     * Equality and hash follow the wrapped listener, so two wrappers of one listener count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
