package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * This class is an LifeData helper that simply receives
 * calls in a callback function.
 *
 * It also enables the use of lambdas or function references to
 * observe values.
 *
 * @property callback the function to be executed when the data
 * changes.
 */
internal class FunctionObserverAdapter5<T>(private val callback: (T) -> Unit): Observer<T>, FunctionAdapter {

    /**
     * The wrapped function is the [callback].
     */
    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * This hashCode is built from the [callback] function.
     */
    override fun hashCode() = callback.hashCode()

    /**
     * Check if the [other] Object is an [Observer] wrapping a function.
     * If so check if the wrapped functions are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode follow the wrapped callback, so a new adapter around the same
        // function matches an already registered observer, e.g. when removing it.
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    /**
     * When an onChanged event is emitted by a [LiveData] that is
     * currently being observed, simply call the [callback] and
     * pass it the data value.
     */
    override fun onChanged(value: T) {callback(value) }

}
