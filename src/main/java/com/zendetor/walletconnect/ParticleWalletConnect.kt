package com.zendetor.walletconnect

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import timber.log.Timber

/** The wallet's side of WalletConnect: pairing with a dApp by its uri, and answering its proposal. */
object ParticleWalletConnect {
    private val events = listOf("chainChanged", "accountsChanged")

    /** A WalletConnect v2 pairing uri, "wc:{topic}@2?...". */
    fun isWCUri(uri: String): Boolean = uri.startsWith("wc:") && uri.substringAfter('@', "").startsWith("2")

    /** Pairs with the dApp of [uri]; its proposal comes through [ParticleWalletDelegate]. */
    fun connect(uri: String) {
        SignClient.setWalletDelegate(ParticleWalletDelegate)
        SignClient.pair(Sign.Params.Pair(uri), onError = { Timber.e(it.throwable) })
    }

    /** Approves the proposal of [pairingTopic] (its proposer's key) for [accounts] on [chains]. */
    fun approveSession(pairingTopic: String, chain: String, accounts: List<String>, methods: List<String>, chains: List<String>) {
        val namespace = Sign.Model.Namespace.Session(chains, accounts, methods, events)
        SignClient.approveSession(Sign.Params.Approve(pairingTopic, mapOf(chain to namespace)), onError = { Timber.e(it.throwable) })
    }

    fun rejectSession(pairingTopic: String) {
        SignClient.rejectSession(Sign.Params.Reject(pairingTopic, "User rejected"), onError = { Timber.e(it.throwable) })
    }
}
