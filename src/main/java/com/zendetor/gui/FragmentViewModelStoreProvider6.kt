/*
 * Returns the host activity's ViewModelStore, so view models are shared with that activity instead
 * of the fragment.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider6(
    private val fragment: Fragment
): Function0<ViewModelStore>{

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
