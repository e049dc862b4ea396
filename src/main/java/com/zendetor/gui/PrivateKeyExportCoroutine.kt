/*
 * Shows the private key of the fragment's wallet. The SolanaConnect and Phantom wallet names use
 * the Solana local adapter, and every other name uses the EVM adapter. The exported key is written
 * into the private-key text view.
 */
package com.zendetor.gui

import com.connect.common.ILocalAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.ixririo.adapter.SolanaConnectAdapter

suspend fun ExportPrivateKeyFragment.exportPrivateKey() {
    val adapter = wallet.let {
        if (it.walletName == MobileWCWalletName.SolanaConnect.name ||
            it.walletName == MobileWCWalletName.Phantom.name

        ) {
            // first throws NoSuchElementException if no registered adapter matches, and the cast
            // throws if the match is not an ILocalAdapter.
            ParticleConnect.adapters.first {
                it is SolanaConnectAdapter
            } as ILocalAdapter
        } else {
            ParticleConnect.adapters.first {
                it is EVMConnectAdapter
            } as ILocalAdapter
        }
    }
    val res =
        adapter.exportWalletPrivateKey(wallet.address)
    res.let {
        binding.tvPrivateKey.text = it
    }
}
