/*
 * Lets a plain function act as a LiveData Observer by passing each value straight to it. Equality
 * and hash come from the wrapped function.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者
 * @property function Function1<T, Unit>
 */
class LiveDataObserverAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value);
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer adapter wrapping the same function, so a fresh wrapper finds one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false

        if (function != other.functionDelegate) return false

        return true
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
