/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * if the fragment is detached.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryLambda5(val fragment: Fragment): Function0<ViewModelProvider.Factory> { //Lambda
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
