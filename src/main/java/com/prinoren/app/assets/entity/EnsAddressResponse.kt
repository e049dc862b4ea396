/*
 * Envelope around an optional EnsAddress that holds an address, a chain name and a server.
 */
package com.prinoren.app.assets.entity

class EnsAddressResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: EnsAddress?
) {
    class EnsAddress(val address: String, val chainName: String, val server: String)
}
