package com.zendetor.gui

/** Whether a dApp's WalletConnect proposal is on screen; a proposal that comes meanwhile is dropped. */
object DialogShowingState {
    var isShowing = false
}
