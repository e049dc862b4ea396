// Stand-in for the usage reports of the unpublished wallet-connection library ("com.connect.common"):
// the real one reports a connect or a signature to its vendor; this one only logs it.
package com.connect.common

import android.util.Log

fun activeConnectSuccess(adapter: IConnectAdapter, address: String) {
    Log.d("ConnectCommon", "connected ${adapter.name} $address")
}

fun activeSignSuccess(adapter: IConnectAdapter, address: String) {
    Log.d("ConnectCommon", "signed ${adapter.name} $address")
}
