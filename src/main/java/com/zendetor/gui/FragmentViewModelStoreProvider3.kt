/*
 * Returns the activity's ViewModelStore, so any ViewModel obtained with it is shared with the host
 * activity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider3(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
