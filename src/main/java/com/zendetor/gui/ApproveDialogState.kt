package com.zendetor.gui

/** Whether a web page's connect approval is on screen; a request that comes meanwhile is dropped. */
object ApproveDialogState {
    var isShowing = false
}
