/*
 * Supplies the hosting activity's default ViewModel creation extras, so a fragment's ViewModel is
 * built with activity-level extras.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasLambda(private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
