/*
 * Accepts string data and error callbacks but does nothing with either.
 */
package com.prinoren.app.main

import com.prinoren.app.https.OnBaseDataListener

internal class CallEventListener : OnBaseDataListener<String> {
    override fun onNewData(data: String) {

    }

    override fun onError(code: String) {

    }
}
