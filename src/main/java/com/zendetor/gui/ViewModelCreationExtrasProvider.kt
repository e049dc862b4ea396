/*
 * When invoked, supplies the CreationExtras for a ViewModel from the owner held in the Lazy.
 */
package com.zendetor.gui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Fragment.defaultViewModelCreationExtras] 逻辑的扩展
 */
internal class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading value creates the owner on first use.
        val ownerProducer = lazy.value
        // Owners that do not implement HasDefaultViewModelProviderFactory fall back to
        // CreationExtras.Empty.
        return (ownerProducer as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
