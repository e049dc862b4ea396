package com.zendetor.gui

/** Whether a connect-approve dialog is on screen, so that a second request does not open another. */
object ApproveDialogState {
    var isShowing = false
}
