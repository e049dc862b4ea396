package com.prinoren.app.kline

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.prinoren.app.R
import com.prinoren.app.tap
import com.prinoren.app.find
import com.prinoren.app.findText
import com.prinoren.app.onFirstScreen
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.WalletKit
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A DEX token bought and sold through the Web3 wallet, which its chart screen makes first when there is none. */
@RunWith(RobolectricTestRunner::class)
class DexWalletTest {

    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun walletIsMadeThenTheTokensSwapPagesOpen() {
        kit.server.store.table("dexTokens").add(JsonObject().apply {
            for ((key, value) in listOf("chain" to "bsc", "contract" to "0xb7c", "chainname" to "BNB Chain", "icon" to "",
                "name" to "Bitcoin Dog", "coin" to "btcdog", "price" to "0.012", "percent" to "+5%")) addProperty(key, value)
        })
        // two swaps of the last hour, the card's 24 h high and low
        for ((side, price) in listOf("buy" to "0.013", "sell" to "0.011")) kit.server.store.table("dexTrades").add(JsonObject().apply {
            for ((key, value) in listOf("chain" to "bsc", "contract" to "0xb7c", "symbol" to "BTCDOG", "side" to side, "price" to price, "amount" to "100",
                "value" to "1.2", "time" to "${System.currentTimeMillis() / 1000 - 3600}", "transactionUrl" to "0x$side", "address" to "0xa")) addProperty(key, value)
        })
        // the chart screen as the search opens it (ChartTest follows that tap)
        val token = kit.open(SwapKLineActivity::class.java, Intent(kit.app, SwapKLineActivity::class.java)
            .putExtra(SwapKLineActivity.SWAP_CHAIN, "bsc").putExtra(SwapKLineActivity.SWAP_CONTRACT, "0xb7c"))
        kit.await { token.findViewById<TextView>(R.id.tv_chain).text.toString() == "BNB Chain" }
        assertEquals(listOf("0.013", "0.011"), listOf(R.id.tv_high_price, R.id.tv_low_price).map { token.findViewById<TextView>(it).text.lines().last() })
        val window = token.window.decorView
        // no wallet yet: buying offers to make one; turned down, nothing is asked of the server
        token.findViewById<View>(R.id.tv_buy).tap()
        kit.await { window.findText(kit.app.getString(R.string.no_wallet)) != null }
        // the question reads first, then its two buttons side by side
        val popup = window.find<com.prinoren.app.customView.CommonPopup>()!!
        val (question, cancel, create) = listOf(R.id.tv_content, R.id.tv_cancel, R.id.tv_confirm).map { popup.findViewById<View>(it) }
        assertTrue(question.onFirstScreen() && question.bottom <= (cancel.parent as View).top && cancel.top == create.top && cancel.right <= create.left)
        window.findViewById<View>(R.id.tv_cancel).tap()
        kit.await { window.findText(kit.app.getString(R.string.no_wallet)) == null }
        assertTrue(kit.server.store.table("walletJwts").isEmpty())
        // taken up: the wallet signs in with the user's JWT and is made
        Thread.sleep(2000)
        token.findViewById<View>(R.id.tv_buy).tap()
        kit.await { window.findText(kit.app.getString(R.string.create)) != null }
        window.findText(kit.app.getString(R.string.create))!!.tap()
        kit.signInInBrowser()
        kit.await { ParticleWallet.isWalletLogin() }
        // the screen on top tells so
        kit.await { ActivityUtils.getTopActivity()!!.window.decorView.findText(kit.app.getString(R.string.create_wallet_success)) != null }
        // now buying and selling open the token's swap pages in the wallet's browser
        Thread.sleep(2000)
        token.findViewById<View>(R.id.tv_buy).tap()
        assertEquals("${kit.server.root()}/swap?chain=bsc&to=0xb7c", kit.started(DAppBrowserActivity::class.java.name).getStringExtra("URL"))
        token.findViewById<View>(R.id.tv_sell).tap()
        assertEquals("${kit.server.root()}/swap?chain=bsc&from=0xb7c", kit.started(DAppBrowserActivity::class.java.name).getStringExtra("URL"))
    }
}
