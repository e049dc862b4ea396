package com.zendetor.gui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.findText
import com.prinoren.app.row
import com.prinoren.app.tap
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletActivityFragment
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The Web3 wallet against the stand-in server, entered as a user does: the Assets tab's Wallet entry. */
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
        wallet.tap()
        // a second tap within two seconds is ignored: one JWT is asked for
        wallet.tap()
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

    /** The Activity tab lists what the wallet sent and received, a tapped row opens its detail; a token's detail sorts its own by direction. */
    @Test
    fun activityListsTransfersAndATokenSortsItsOwnBySentAndReceived() {
        val opened = kit.enterWallet()
        val me = ParticleNetwork.getAddress()
        val other = "0x2222222222222222222222222222222222222222"
        kit.chainToken(USDT, "USDT", 6)
        kit.chainBalance(me, USDT, "150000000")
        transaction(other, me, "0x14d1120d7b160000", "0x")
        transaction(me, USDT, "0x0", ParticleNetwork.evm.erc20Transfer(USDT, other, 20_000_000.toBigInteger()))
        transaction(other, USDT, "0x0", ParticleNetwork.evm.erc20Transfer(USDT, me, 5_000_000.toBigInteger()))
        val main = kit.open(WalletMainActivity::class.java, opened)
        val header = kit.fragment<WalletMainFragment>(main).binding
        kit.tab(header.v, header.B, main.getString(R.string.particle_tab_activity))
        val list = kit.fragment<WalletActivityFragment>(main).binding.rvTrans
        kit.await { list.adapter!!.itemCount == 3 }
        val rows = (0 until 3).map { list.row(it) }
        assertEquals(setOf("Receive ETH +1.5 ETH", "Send USDT -20 USDT", "Receive USDT +5 USDT"), rows.map { row(it) }.toSet())
        val received = rows.single { row(it).startsWith("Receive ETH") }
        received.tap()
        val detail = kit.next(WalletTokenTransDetailEvmActivity::class.java)
        assertEquals("Receive ETH", detail.binding.tvTitle.text.toString())
        // the token's own detail: All lists both of its transfers, Sent and Received one each
        kit.resume(main)
        kit.tab(header.v, header.B, main.getString(R.string.particle_tab_tokens))
        chosenReads(header.v, main.getString(R.string.particle_tab_tokens))
        val tokens = kit.fragment<WalletTokensFragment>(main)
        kit.await { tokens.adapter.snapshot().items.any { it.symbol == "USDT" } }
        tokens.binding.recyclerView.row(tokens.adapter.snapshot().items.indexOfFirst { it.symbol == "USDT" }).tap()
        val token = kit.next(WalletTokenDetailActivity::class.java)
        val tabs = kit.fragment<WalletTokenDetailEvmFragment>(token).binding
        val shown = { (tabs.o.adapter!!.instantiateItem(tabs.o, tabs.o.currentItem) as WalletTokenTransFilterEvmFragment).binding.recyclerView }
        for ((tab, shows) in listOf(R.string.pn_transaction_filter_all to setOf("Send USDT -20 USDT", "Receive USDT +5 USDT"),
                R.string.pn_transaction_filter_sent to setOf("Send USDT -20 USDT"), R.string.pn_transaction_filter_received to setOf("Receive USDT +5 USDT"))) {
            kit.tab(tabs.k, tabs.o, token.getString(tab))
            chosenReads(tabs.k, token.getString(tab))
            kit.await { shown().adapter!!.itemCount == shows.size }
            assertEquals(shows, (0 until shows.size).map { row(shown().row(it)) }.toSet())
        }
    }

    /** Pulled down while the chain doesn't answer, the Activity tab stops refreshing and keeps what it listed. */
    @Test
    fun activityPullEndsWhenTheChainDoesNotAnswer() {
        val opened = kit.enterWallet()
        transaction("0x2222222222222222222222222222222222222222", ParticleNetwork.getAddress(), "0x14d1120d7b160000", "0x")
        val main = kit.open(WalletMainActivity::class.java, opened)
        val header = kit.fragment<WalletMainFragment>(main).binding
        kit.tab(header.v, header.B, main.getString(R.string.particle_tab_activity))
        val tab = kit.fragment<WalletActivityFragment>(main).binding
        kit.await { tab.rvTrans.adapter!!.itemCount == 1 && tab.refresh.state == RefreshState.None }
        for (path in listOf("/chain/evm", "/chain/evm/")) server.route("POST", path) { StandInServer.Reply(503, JsonObject()) }
        tab.refresh.autoRefresh()
        kit.await { tab.refresh.state == RefreshState.Refreshing }
        kit.await { tab.refresh.state == RefreshState.None }
        assertEquals(1, tab.rvTrans.adapter!!.itemCount)
    }

    /** The tab bar's chosen title, [title], reads on the wallet's page, and so do the others, in a colour apart from it. */
    private fun chosenReads(bar: View, title: String) = kit.await {
        val page = PnThemeUtils.getThemeColor(bar.context, network.particle.theme.R.attr.pnBackgroundColor)
        val titles = bar.touchables.filterIsInstance<TextView>()
        val chosen = titles.single { it.text.toString() == title }.currentTextColor
        assertTrue(contrast(chosen, page) >= 4.5)
        titles.filter { it.text.toString() != title }.forEach {
            assertTrue(contrast(it.currentTextColor, page) >= 4.5)
            assertTrue(contrast(chosen, it.currentTextColor) >= 3)
        }
        true
    }

    /** The contrast ratio of two colours (WCAG). */
    private fun contrast(a: Int, b: Int): Double {
        val (light, dark) = listOf(ColorUtils.calculateLuminance(a), ColorUtils.calculateLuminance(b)).sortedDescending()
        return (light + 0.05) / (dark + 0.05)
    }

    /** A transaction row's title and amount (item.xml). */
    private fun row(view: View): String {
        val texts = (view as ViewGroup).let { listOf((it.getChildAt(1) as ViewGroup).getChildAt(0), it.getChildAt(2)) }
        return texts.joinToString(" ") { (it as TextView).text.toString() }
    }

    /** A transaction of the stand-in's chain, as a block holds it. */
    private fun transaction(from: String, to: String, value: String, data: String) {
        server.store.table("chain_transactions").add(0, JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("hash", "0x%064x".format(server.store.table("chain_transactions").size + 1))
            addProperty("from", from)
            addProperty("to", to)
            addProperty("value", value)
            addProperty("data", data)
            addProperty("status", 1)
            addProperty("timestamp", System.currentTimeMillis() / 1000)
            addProperty("type", 0)
        })
    }
}
