/*
 * Returns the hosting activity's default creation extras, not the fragment's own; requireActivity
 * throws if the fragment is not attached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider4(private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
