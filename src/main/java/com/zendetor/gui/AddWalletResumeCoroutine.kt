package com.zendetor.gui

import com.zendetor.gui.view.LoadingDialog

/**
 * Back on the wallet chooser from an external wallet app: the loading shown while that app was
 * open is taken down; a connection the app accepted shows it again in its callback.
 */
class AddWalletResumeCoroutine {
    fun run() {
        LoadingDialog.hide()
    }
}
