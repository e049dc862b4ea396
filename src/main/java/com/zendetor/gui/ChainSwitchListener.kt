package com.zendetor.gui

/** Answers a dApp's chain-switch request that the user turned down. */
interface ChainSwitchListener {
    fun onReject()
}
