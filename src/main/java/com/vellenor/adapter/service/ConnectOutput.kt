/*
 * Result of connecting: the peer's public key or an error.
 */
package com.vellenor.adapter.service

data class ConnectOutput(
    var publicKey: String = "",
    var error: ErrorInfo? = null
) : PhantomOutput()
