/*
 * Turns a wallet-approved session into stored state: it parses the first account, builds metadata,
 * stores the state under the session topic, then reports the account to the callback and cancels
 * the adapter's job.
 */
package com.wallet.connect.adapter

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.walletconnect.android.Core
import com.walletconnect.sign.client.Sign
import org.walletconnect.impls.WCSessionStore

internal suspend fun BaseWalletConnectAdapter.connectApprovedSession(walletEvent: Sign.Model, callback: ConnectCallback) {
    // The cast throws on any other model, so only approved-session events may be passed in.
    val approvedSession = walletEvent as Sign.Model.ApprovedSession
    val topic = approvedSession.topic
    // Accounts split on colons, so "eip155:1:0xAb" yields address "0xAb" here and chain id 1
    // below.
    val address = walletEvent.accounts.first().split(":").last()
    val metaData = walletEvent.metaData
    val data = if (metaData != null) {
        val icons =
            if (metaData.icons.isNullOrEmpty()) listOf(icon) else metaData.icons
        Core.Model.AppMetaData(
            metaData.name,
            metaData.description,
            metaData.url, icons, metaData.url
        )

    } else {
        null
    }

    storage.store(
        topic, WCSessionStore.State(
            topic,
            listOf(walletEvent.accounts[0].split(":")[1].toLong()),
            walletEvent.accounts.map {
                it.split(":").last()
            },
            data,
            namespaces = approvedSession.namespaces,
            createdTime = System.currentTimeMillis()
        )
    )
    callback.onConnected(account = Account(address))
    job?.cancel()
}
