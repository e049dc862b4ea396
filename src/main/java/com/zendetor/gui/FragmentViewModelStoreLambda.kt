/*
 * Supplies the hosting activity's ViewModel store, so the fragment gets ViewModels scoped to the
 * activity rather than to itself.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreLambda(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
