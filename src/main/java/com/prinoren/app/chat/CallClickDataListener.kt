/*
 * Implements the string data listener with empty handlers, so both new data and errors are
 * ignored.
 */
package com.prinoren.app.chat

import com.prinoren.app.https.OnBaseDataListener

class CallClickDataListener : OnBaseDataListener<String> {
    override fun onNewData(data: String) {
    }

    override fun onError(code: String) {
    }
}
