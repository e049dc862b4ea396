package com.zendetor.gui.data.network

/**
 * Told when a sync from the network starts showing progress and when it has finished.
 */
interface FetchCallBack {
    fun start()

    fun finish()
}
