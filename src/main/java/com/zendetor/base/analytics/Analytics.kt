package com.zendetor.base.analytics

import android.util.Log
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.MobileWCWalletName

enum class AnalyticsAction {
    OPEN_WALLET,
    LOGIN,
    SIGN,
}

/** How the active wallet was signed in, as usage reports name it. */
enum class AnalyticsLoginType {
    PARTICLE,
    EVM_LOCAL,
    SOLANA_LOCAL,
    WALLET_CONNECT,
    OTHER;

    companion object {
        fun activeLoginType(walletName: String): AnalyticsLoginType = when (walletName) {
            MobileWCWalletName.AuthCore.name, MobileWCWalletName.Particle.name -> PARTICLE
            MobileWCWalletName.EVMConnect.name -> EVM_LOCAL
            MobileWCWalletName.SolanaConnect.name -> SOLANA_LOCAL
            MobileWCWalletName.WalletConnect.name, MobileWCWalletName.MetaMask.name,
            MobileWCWalletName.Rainbow.name -> WALLET_CONNECT
            else -> OTHER
        }
    }
}

fun AnalyticsAction.value(): String = name.lowercase()

fun AnalyticsLoginType.value(): String = name.lowercase()

/**
 * Usage reports. No report service is part of this app, so reports are only written to the log.
 */
object AnalyticsService {
    private const val TAG = "Analytics"

    fun logWithParticle(action: AnalyticsAction) {
        Log.d(TAG, "action ${action.value()}")
    }

    fun active(body: AnalyticsBody) {
        Log.d(TAG, "active $body")
    }

    fun pageLoginButtonClick() {
        Log.d(TAG, "login button")
    }

    fun pageLoginSuccessBack() {
        Log.d(TAG, "login success")
    }

    fun pageSignSuccessBack() {
        Log.d(TAG, "sign success")
    }
}
