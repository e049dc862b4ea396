/*
 * Supplies the host activity's ViewModelStore, so view models fetched through it are shared with
 * the activity rather than scoped to the fragment.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider5(val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
