/*
 * Wallet JWT reply whose non-null data wraps a single jwt string.
 */
package com.prinoren.app.assets.entity

class WalletJWTResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: JWT
) {
    class JWT (
        val jwt: String
    )
}
