package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the parent Activity's ViewModelStore for a Fragment.
 */
class FragmentViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Shares view models across this activity's fragments; throws if detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
