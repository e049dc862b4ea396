/*
 * Reports a rejected connection to the callback as a Rejected connect error.
 */
package com.wallet.connect.adapter

import com.connect.common.ConnectCallback
import com.connect.common.model.ConnectError

internal suspend fun connectRejected(callback: ConnectCallback){
    callback.onError(ConnectError.Rejected())
}
