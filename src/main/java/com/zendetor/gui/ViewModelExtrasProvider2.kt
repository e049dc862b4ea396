/*
 * Supplies the host activity's default view model creation extras, so a view model created here
 * uses the activity's extras.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider2(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached when the extras are requested.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
