package com.prinoren.app.chat

import com.prinoren.app.https.OnBaseDataListener

/**
 * Ignores both the result and the error.
 */
class EmptyDataListener : OnBaseDataListener<String> {
    override fun onNewData(data: String) {

    }

    /**
     * Errors are dropped silently too; no popup or toast appears.
     */
    override fun onError(code: String) {

    }
}
