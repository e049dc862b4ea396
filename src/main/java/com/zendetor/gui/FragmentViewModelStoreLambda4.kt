/*
 * When invoked, returns the host activity's ViewModelStore, so view models are scoped to the
 * activity rather than the fragment.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreLambda4 (private val fragment: Fragment) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
