/*
 * Supplier that always returns the fragment it was built with.
 */
package com.zendetor.gui

import androidx.fragment.app.Fragment

class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
