package com.zendetor.gui

import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.prinoren.app.row
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W3: a token's history, as the chain lists it for the wallet's address, from the token's row, and one transaction. */
@RunWith(RobolectricTestRunner::class)
class WalletHistoryTest {
    private val kit = WalletKit()
    private val sender = "0x5555555555555555555555555555555555555555"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun tokenHistoryListsTheWalletsTransactionsAndOpensOne() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        kit.chainBalance(address, "native", "1000000000000000000")
        transaction("0xaa", sender, address, "0x5", 1_700_000_000)
        transaction("0xbb", address, sender, "0x6", 1_700_000_100)
        // one between two other addresses isn't the wallet's
        transaction("0xcc", sender, "0x6666666666666666666666666666666666666666", "0x7", 1_700_000_200)
        val main = kit.open(WalletMainActivity::class.java, opened)
        val tokens = kit.fragment<WalletTokensFragment>(main).binding.recyclerView
        // the list's rows once the loading shimmer gives way to the tokens
        kit.await { tokens.adapter!!.itemCount > 0 && DataBindingUtil.getBinding<ItemTokenBinding2>(tokens.row(0)) != null }
        tap(tokens.row(0))
        val detail = kit.next(WalletTokenDetailActivity::class.java)
        val list = kit.fragment<WalletTokenTransFilterEvmFragment>(detail).binding.recyclerView
        kit.await { list.adapter!!.itemCount == 2 }
        list.row(1).performClick()
        val transaction = kit.next(WalletTokenTransDetailEvmActivity::class.java)
        assertEquals("#5", transaction.binding.tvNonce.text.toString())
        assertEquals(AmountFormatUtils.shortenAddress(sender), transaction.binding.tvFromAddress.text.toString())
    }

    private fun transaction(hash: String, from: String, to: String, nonce: String, time: Long) {
        kit.server.store.table("chain_transactions").add(0, JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("hash", hash)
            addProperty("from", from)
            addProperty("to", to)
            addProperty("value", "0xde0b6b3a7640000")
            addProperty("nonce", nonce)
            addProperty("gasLimit", "0x5208")
            addProperty("gasPrice", "0x3b9aca00")
            addProperty("status", 1)
            addProperty("timestamp", time)
            addProperty("type", 0)
        })
    }
}
