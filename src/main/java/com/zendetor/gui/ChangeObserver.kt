/*
 * Adapts a ChangeHandler into a LiveData Observer. Two wrappers around the same callback compare
 * equal and share a hash code, so a fresh wrapper can still match an observer that is already
 * registered.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserver<T>(private val callback: ChangeHandler<T>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate

    override fun hashCode(): Int = callback.hashCode()

    override fun onChanged(value: T) = callback(value)
}
