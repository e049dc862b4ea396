/*
 * Click handler that shows a ChangeWalletNameFragment dialog through the parent fragment's child
 * fragment manager.
 */
package com.zendetor.gui

import android.view.View

class ShowChildDialogClickHandler(
    private val fragment: ParentFragment,
) : (
    View,
) -> Unit {
    override fun invoke(view: View) {
        ChangeWalletNameFragment().show(
            fragment.childFragmentManager,
            ChangeWalletNameFragment::javaClass.name,
        )
    }
}
