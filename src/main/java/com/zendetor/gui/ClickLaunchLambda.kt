package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Click handler that runs loadingDialogTask in the dialog's lifecycle scope.
 */
class ClickLaunchLambda(private val dialog: SwapConfirmDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.lifecycleScope.launch { dialog.loadingDialogTask() }
    }
}
