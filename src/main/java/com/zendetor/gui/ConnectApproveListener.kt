package com.zendetor.gui

/** Answers a dApp's connect request once the user approved or turned it down. */
interface ConnectApproveListener {
    fun onApprove()

    fun onReject()
}
