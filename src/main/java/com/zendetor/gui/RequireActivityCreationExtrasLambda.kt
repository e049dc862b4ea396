/*
 * Supplies the hosting activity's default ViewModel creation extras to a fragment's lazy ViewModel
 * lookup.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class RequireActivityCreationExtrasLambda(private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Throws IllegalStateException if the fragment is detached when called.
     */
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
