package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.delay

/**
 * Coroutine task to automatically hide a loading dialog after 10 seconds.
 * Executed as a suspend function to be launched in a CoroutineScope.
 */
class LoadingDialogHideTask {
    suspend operator fun invoke() {
        // Hides the dialog after 10,000 ms unless the coroutine is cancelled first.
        delay(10000)
        LoadingDialog.hide()
    }
}
