/*
 * Shows the export-private-key dialog in the fragment's child fragment manager.
 */
package com.zendetor.gui

import android.view.View

class ShowDialogClick(val fragment: ParentFragment): (View) -> Unit{
    override fun invoke(v: View) {
        ExportPrivateKeyFragment().show(fragment.childFragmentManager, "javaClass")
    }
}
