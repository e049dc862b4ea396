/*
 * Supplies the hosting activity's default ViewModel factory on demand; invoking it before the
 * fragment is attached throws.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
