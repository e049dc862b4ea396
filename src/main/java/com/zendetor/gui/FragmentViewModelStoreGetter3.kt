/*
 * Returns the host activity's ViewModelStore for activity-scoped view models; throws if the
 * fragment is unattached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreGetter3(val fragment: Fragment) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
