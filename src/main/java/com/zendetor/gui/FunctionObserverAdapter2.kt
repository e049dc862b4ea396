/*
 * Adapts a DismissOnWalletSelected function into a LiveData Observer, casting each emitted value
 * to WalletInfo.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter2(private val function: DismissOnWalletSelected) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality goes by the wrapped function, so two adapters around the same function compare
     * equal, for example when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value as WalletInfo?)
    }
}
