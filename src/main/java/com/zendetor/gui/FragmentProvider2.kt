/*
 * Exposes a fixed fragment as a zero-argument function that returns that same instance every time.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

class FragmentProvider2(
    val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
