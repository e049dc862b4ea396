/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws while
 * the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultViewModelFactoryLambda(private val fragment: Fragment):Function0<@JvmSuppressWildcards ViewModelProvider.Factory>{ override fun invoke():ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
        }
