/*
 * Supplies the host activity's default view-model creation extras; requireActivity throws if the
 * fragment is not attached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras3(val owner: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = owner.requireActivity().defaultViewModelCreationExtras
}
