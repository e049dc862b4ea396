/*
 * Adapts a plain Kotlin function to a LiveData Observer and passes each changed value to it.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver3(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.getFunctionDelegate()
    } else {
        false
    }

    /**
     * The hash comes from the wrapped function to match equals, so two wrappers of one function
     * act as the same observer in hashed lookups.
     */
    override fun hashCode(): Int = function.hashCode()
}
