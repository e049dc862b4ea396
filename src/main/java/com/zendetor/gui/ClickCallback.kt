package com.zendetor.gui

/**
 * What the token options sheet asks of the token screen that opened it.
 */
interface ClickCallback {
    fun hiddenToken(tokenAddress: String?)
}
