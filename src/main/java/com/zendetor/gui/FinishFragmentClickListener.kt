/*
 * Click handler that finishes the activity hosting the given ChainChangeFragment, whatever view
 * was clicked.
 */
package com.zendetor.gui

import android.view.View

class FinishFragmentClickListener(private val fragment: ChainChangeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
