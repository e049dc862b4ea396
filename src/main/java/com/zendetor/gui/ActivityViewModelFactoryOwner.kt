/*
 * A deferred supplier: building it resolves nothing, and each call to invoke repeats the activity
 * lookup.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Returns defaultViewModelProviderFactory of the hosting activity
internal class ActivityViewModelFactoryOwner(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when called before the fragment is attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
