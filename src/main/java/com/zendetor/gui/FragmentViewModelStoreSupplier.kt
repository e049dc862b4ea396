/*
 * Returns the activity-level ViewModelStore for a fragment, scoping ViewModels to the activity
 * rather than to the fragment itself.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreSupplier(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException when the fragment has no activity yet or any longer.
        return fragment.requireActivity().viewModelStore
    }
}
