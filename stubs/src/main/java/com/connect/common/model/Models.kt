// Stand-in for the model classes of the unpublished wallet-connection library ("com.connect.common"),
// written from the wallet module's callers.
package com.connect.common.model

import com.zendetor.base.model.ChainType

data class Account(
    val publicAddress: String,
    val walletName: String? = null,
    val walletIcons: List<String>? = null,
    val mnemonic: String? = null,
)

data class Chain(val type: ChainType, val id: Long)

enum class WalletReadyState {
    Installed,
    NotDetected,
    Loadable,
    Unsupported,
}

/** Thrown by an import when the wallet is already on the device. */
class WalletImportedException : Exception("wallet already imported")
