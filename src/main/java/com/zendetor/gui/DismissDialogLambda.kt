/*
 * Click handler that dismisses the given deploy dialog and ignores the clicked view.
 */
package com.zendetor.gui

import android.view.View
import kotlin.jvm.internal.Lambda

class DismissDialogLambda(private val dialog: AADeployFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
