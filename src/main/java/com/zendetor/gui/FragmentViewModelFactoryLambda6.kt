/*
 * Chooses the factory for a view model whose store owner is resolved lazily: the owner's own
 * default factory when it offers one, otherwise the fragment's.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Reading viewModelLazy.value here creates the owner on first invoke rather than at construction.
 */
class FragmentViewModelFactoryLambda6(private val fragment: Fragment,private val viewModelLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>):Function0<@JvmSuppressWildcards ViewModelProvider.Factory>{ override fun invoke():ViewModelProvider.Factory { val viewModelStoreOwner = viewModelLazy.value
            val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
            return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory }
        }
