package com.zendetor.gui

/** Whether a dApp's WalletConnect proposal is on screen; a proposal that comes meanwhile is dropped. */
object DialogShowingState {
    var isShowing = false
}

/** Whether a web page's connect approval is on screen; a request that comes meanwhile is dropped. */
object ApproveDialogState {
    var isShowing = false
}
