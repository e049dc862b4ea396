// Stand-in for WalletConnect's core SDK (com.walletconnect:android-core), which is not rebuilt here: only
// the app-description model the wallet's code builds.
package com.walletconnect.android

object Core {
    object Model {
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        )
    }
}
