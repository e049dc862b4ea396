/*
 * Supplies the host activity's default CreationExtras on each call; requireActivity throws if the
 * fragment is not attached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider2(private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val activity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
