/*
 * Supplies the hosting activity's default ViewModel factory to a fragment, so it can share
 * activity-scoped ViewModels.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryLambda(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException if called before the fragment is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
