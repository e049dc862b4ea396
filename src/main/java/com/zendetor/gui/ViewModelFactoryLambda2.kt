/*
 * Supplies the view-model factory for a fragment. It uses the default factory of the lazily
 * resolved store owner when that owner offers one, and otherwise the fragment's own default
 * factory.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda2(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner?>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The store owner is only resolved here, when a factory is first requested.
        val backStackEntry = lazy.value
        val hasDefault = backStackEntry as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
