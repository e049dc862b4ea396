/*
 * Wraps a Kotlin function as a LiveData Observer.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver4<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they delegate to the same function, so removing an observer with
     * a fresh wrapper around that function still matches; hashCode follows the function to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun hashCode(): Int = function.hashCode()
}
