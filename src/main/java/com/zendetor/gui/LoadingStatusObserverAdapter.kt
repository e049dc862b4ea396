/*
 * Wraps WalletMainShimmerToggle as a LiveData observer of the loading flag.
 */
package com.zendetor.gui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoadingStatusObserverAdapter(
    val function: WalletMainShimmerToggle
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters count as equal when they wrap the same function, and hashCode follows the same
     * rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        function.invoke(value as Boolean)
    }
}
