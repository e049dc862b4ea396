package com.zendetor.gui

/** What a token detail screen does with the options sheet's choices for its token. */
interface ClickCallback {
    fun hiddenToken(tokenAddress: String?)

    fun onTokenOnExplorer(tokenAddress: String?)
}
