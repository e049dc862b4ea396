/*
 * Wallet token reply listing entries that each have a Long chainId, a chainName and a hash.
 */
package com.prinoren.app.assets.entity

class WalletTokenResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<Token>
) {
    class Token (
        val chainId: Long,
        val chainName: String,
        val hash: String
    )
}
