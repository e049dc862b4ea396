/*
 * Zero-argument supplier that returns the wrapped fragment on each call.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

// Returns the fragment itself
internal class FragmentProvider(private val fragment: Fragment) :
    Function0<Fragment?> {
    override fun invoke(): Fragment? {
        return fragment
    }
}
