/*
 * Lazily yields the host activity's default view-model creation extras; calling it before the
 * fragment is attached throws from requireActivity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
