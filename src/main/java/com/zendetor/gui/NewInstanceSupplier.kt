/*
 * Singleton supplier that creates a fresh CurrencyListAdapter on every invocation.
 */
package com.zendetor.gui

object NewInstanceSupplier : Function0<CurrencyListAdapter> {
    override fun invoke(): CurrencyListAdapter {
        return CurrencyListAdapter()
    }
}
