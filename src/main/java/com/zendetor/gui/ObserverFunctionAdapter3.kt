/*
 * Wraps WalletItemBinder as a LiveData Observer of WalletInfo.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter3(private val function: WalletItemBinder)
    : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        // Any value that is not a WalletInfo, null included, fails the cast.
        function.invoke(value as WalletInfo)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same binder count as equal, so removeObserver works even with a
     * newly built wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
