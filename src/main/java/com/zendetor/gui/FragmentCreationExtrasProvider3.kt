/*
 * Supplies the host activity's default view-model creation extras; requireActivity throws when the
 * fragment has no activity.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasProvider3(private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
