/*
 * Drives the wallet's main screen under Robolectric. Each test enters it through WalletKit's
 * signed-in path, and everything is torn down after the test. One test picks another chain and
 * waits for both the global chain id and the header text before checking the stored wallet. The
 * other taps a button and checks the browser intent's on-ramp URL and query against the current
 * address, fiat coin and chain. It then fetches that URL to see the page echo them.
 */
package com.zendetor.gui

import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying the chain's coin with fiat (the on-ramp page), and the wallet's chain picker, from its main screen. */
@RunWith(RobolectricTestRunner::class)
class WalletChainTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own kit, server and
     * list of opened screens.
     */
    private val kit = WalletKit()

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun pickedChainBecomesTheWalletsChain() {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        val header = DataBindingUtil.getBinding<FragmentWalletMainBinding>(kit.fragment<WalletMainFragment>(main).requireView())!!
        assertEquals("Ethereum", header.h.text.toString())
        kit.pickChain(main, "BSC")
        // The chain id and the header are polled separately. Each kit.await idles the main looper
        // in 50 ms steps until its condition holds, and fails after 60 s.
        kit.await { ParticleNetwork.getChainId() == 56L }
        kit.await { header.h.text.toString() == "BSC" }
        assertEquals(56L, ParticleWallet.wallet!!.chainId)
    }

    @Test
    fun buyOpensTheOnRampPageForTheWalletsCoin() {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        val buttons = DataBindingUtil.getBinding<FragmentWalletMainBinding>(kit.fragment<WalletMainFragment>(main).requireView())!!
        assertTrue(buttons.d.isEnabled)
        buttons.d.tap()
        val page = kit.started(Intent.ACTION_VIEW).data!!
        // Only the part before '?' is compared, so the order of the query parameters doesn't
        // matter. Each parameter is then checked by name.
        assertEquals(ParticleNetwork.serverRoot() + "/ramp", page.toString().substringBefore('?'))
        assertEquals(ParticleNetwork.getAddress(), page.getQueryParameter("walletAddress"))
        assertEquals("ETH", page.getQueryParameter("cryptoCoin"))
        assertEquals(ParticleNetwork.getFiatCoin().value, page.getQueryParameter("fiatCoin"))
        assertEquals("Ethereum", page.getQueryParameter("network"))
        // the on-ramp's page, loaded as the browser does, shows what it was asked for
        val shown = java.net.URL(page.toString()).readText()
        assertTrue(shown.contains("<p>cryptoCoin: ETH</p>") && shown.contains("<p>walletAddress: ${ParticleNetwork.getAddress()}</p>"))
    }
}
