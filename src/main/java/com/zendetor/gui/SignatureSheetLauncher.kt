/*
 * Opens a TransactionSubmittedDialog through the given FragmentManager with an empty tag, passing
 * the signatures as an ArrayList copy under the "KEY" argument.
 */
package com.zendetor.gui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class SignatureSheetLauncher {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, signatures: List<String>) {
            TransactionSubmittedDialog().apply {
                this@apply.arguments = Bundle().apply {
                    this.putStringArrayList("KEY", ArrayList(signatures))
                }
            }.show(fm, "")

        }
    }
}
