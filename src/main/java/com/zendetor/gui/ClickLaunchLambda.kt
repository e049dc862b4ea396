package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Click handler that runs LoadingDialogTask in the dialog's lifecycle scope.
 */
class ClickLaunchLambda(private val dialog: SwapConfirmDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.lifecycleScope.launch(block = LoadingDialogTask(dialog))
    }
}
