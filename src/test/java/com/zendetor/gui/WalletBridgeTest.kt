/*
 * Bridges one ether from Ethereum to USDT on chain 56 starting from the wallet's main screen, then
 * checks the bridge history. The test seeds a 2 ether balance and the target token's definition
 * and price in the server's store, picks the from-token, the network and the to-token through
 * `choose`, and checks the insufficient-balance state and the quote. After sending, it waits for
 * both chains' balances to change. `choose` opens each picker from the intent just started and
 * returns its result to the bridge, so every selection goes through the same start-result path.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.prinoren.app.findText
import com.prinoren.app.latestToast
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bridging ether from Ethereum to a token on BSC, from the wallet's main screen, and the bridge's history. */
@RunWith(RobolectricTestRunner::class)
class WalletBridgeTest {
    private val kit = WalletKit()
    /**
     * Used for both the BSC token row and the balance lookups after the bridge completes.
     */
    private val bscUsdt = "0x55d398326f99059fF775485246999027B3197955"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun bridgesEtherToATokenOnAnotherChainAndListsIt() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        // 2 ether in wei, so the 5 entered below is too much and the 1 is enough.
        kit.chainBalance(address, "native", "2000000000000000000")
        kit.server.store.table("chain_tokens").add(JsonObject().apply {
            addProperty("chainId", 56)
            addProperty("address", bscUsdt)
            addProperty("symbol", "USDT")
            addProperty("name", "Tether")
            // With 18 decimals, 3000 USDT is 3000 × 10^18 = 3000000000000000000000 in base units,
            // the amount asserted after the send.
            addProperty("decimals", 18)
            addProperty("image", "")
        })
        kit.server.store.table("chain_prices").add(JsonObject().apply {
            addProperty("chainId", 56)
            addProperty("address", bscUsdt)
            addProperty("currency", "usd")
            addProperty("price", 1)
        })
        val main = kit.open(WalletMainActivity::class.java, opened)
        kit.fragment<WalletMainFragment>(main).binding.c.tap()
        val bridge = kit.next(PNBridgeActivity::class.java)
        choose(bridge, bridge.binding.llFromToken, PNBridgeTokenChoiceActivity::class.java) { it.findText("ETH") != null }
        kit.await { bridge.fromData.tokenInfoJoinSplTokenRates != null }
        choose(bridge, bridge.binding.rlToNetwork, PNBridgeNetworkChoiceActivity::class.java) { it.findText("BSC") != null }
        // Chain 56 has to be in place before the to-token picker, which lists that chain's tokens.
        kit.await { bridge.toData?.chainInfo?.id == 56L }
        // more than the wallet holds
        bridge.binding.etFromTokenAmount.setText("5")
        assertEquals(View.VISIBLE, bridge.binding.tvInsufficientBalance.visibility)
        assertEquals(bridge.getString(R.string.pn_not_enough_balance), bridge.binding.tvInsufficientBalance.text.toString())
        assertEquals(bridge.getString(R.string.pn_max), bridge.binding.btnMax.text.toString())
        bridge.binding.etFromTokenAmount.setText("1")
        choose(bridge, bridge.binding.llToToken, PNBridgeTokenChoiceActivity::class.java) { it.findText("USDT") != null }
        // The quote's transactions arrive first and the fee text only after them, so the test
        // waits for each in turn.
        kit.await { bridge.transactions.isNotEmpty() }
        kit.await { bridge.binding.tvGasFee.text.isNotEmpty() }
        assertTrue(bridge.binding.tvGasFee.text.toString(), bridge.binding.tvGasFee.text.endsWith(" ETH"))
        bridge.binding.tvSlippage.readsBeside(bridge.getString(R.string.pn_slippage_tolerance_title))
        bridge.binding.tvGasFee.readsBeside(bridge.getString(R.string.pn_network_fee))
        // Only the whole part is compared, grouped with a comma: 3,000.
        assertEquals("3,000", bridge.binding.tvToTokenAmount.text.toString().substringBefore('.'))
        tap(bridge.binding.mcvSend)
        kit.await { kit.balance(address, bscUsdt, 56) > BigInteger.ZERO }
        assertEquals(BigInteger("3000000000000000000000"), kit.balance(address, bscUsdt, 56))
        // 2 ether less the 1 bridged leaves exactly 10^18 wei, so this balance shows no fee taken
        // from it.
        assertEquals(BigInteger("1000000000000000000"), kit.balance(address))
        kit.await { bridge.isFinishing }
        assertEquals(bridge.getString(R.string.pn_success), latestToast())
        // the history lists the transfer
        val again = kit.open(PNBridgeActivity::class.java, Intent(kit.app, PNBridgeActivity::class.java))
        tap(again.binding.tvHistory)
        val history = kit.next(PNBridgeHistoryActivity::class.java)
        kit.await { history.binding.recyclerView.adapter?.itemCount == 1 }
    }

    /** Opens a picker from [button], taps its first row that [matches], and hands its result back to the bridge. */
    private fun <T : Activity> choose(bridge: PNBridgeActivity, button: View, picker: Class<T>, matches: (View) -> Boolean) {
        tap(button)
        val request = kit.started(picker.name)
        val choice = kit.open(picker, request)
        val list = findRecycler(choice.window.decorView)!!
        // Rows fill in after the picker opens, so the test waits until some laid-out row matches.
        kit.await { list.adapter != null && (0 until list.adapter!!.itemCount).any { matches(list.row(it)) } }
        (0 until list.adapter!!.itemCount).map { list.row(it) }.first(matches).tap()
        kit.returnResult(bridge, request, choice)
    }

    /**
     * Depth-first: returns the view itself if it is a `RecyclerView`, otherwise searches the
     * children in order, and returns null when none is found.
     */
    private fun findRecycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }


}
