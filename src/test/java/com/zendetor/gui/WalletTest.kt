package com.zendetor.gui

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Web3 wallet against the stand-in server, entered as a user does: the Assets tab's Wallet entry (G10). */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val USDT = "0xdAC17F958D2ee523a2206206994597C13D831ec7"

    private val kit = WalletKit()
    private val server get() = kit.server

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun walletEntrySignsInThroughTheWebAndOpensTheWallet() {
        val wallet = kit.assetsTab().requireView().findViewById<TextView>(R.id.tv_wallet)
        wallet.performClick()
        // a second tap within two seconds is ignored: one JWT is asked for
        wallet.performClick()
        kit.signInInBrowser()
        // the user the page named is stored, with the EVM and Solana addresses of the keys made at sign-in
        val user = server.store.table("walletUsers").single()
        assertEquals("100001", user.get("userId").asString)
        assertEquals(1, server.requests().count { it == "GET /wallet/getJwt" })
        kit.started(WalletMainActivity::class.java.name)
        assertTrue(ParticleNetwork.getAddress().matches(Regex("0x[0-9a-fA-F]{40}")))
        assertTrue(ParticleWallet.isWalletLogin())
    }

    @Test
    fun walletShowsBalancesAndTotalValue() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        kit.chainBalance(address, "native", "2000000000000000000")
        kit.chainBalance(address, USDT, "150000000")
        kit.chainToken(USDT, "USDT", 6)
        server.store.table("chain_prices").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", USDT)
            addProperty("currency", ParticleNetwork.getFiatCoin().value)
            addProperty("price", 7)
        })
        // a token the chain has no price for adds nothing to the total
        val unpriced = "0x1111111111111111111111111111111111111111"
        kit.chainToken(unpriced, "NOP", 18)
        kit.chainBalance(address, unpriced, "5000000000000000000")
        val main = kit.open(WalletMainActivity::class.java, opened)
        val total = DataBindingUtil.getBinding<FragmentWalletMainBinding>(kit.fragment<WalletMainFragment>(main).requireView())!!.z
        // 2 ETH at 21000 and 150 USDT at 7, in the fiat unit the app chose
        kit.await { total.text.toString() == ParticleNetwork.getFiatCoin().symbol + "43,050" }
    }
}
