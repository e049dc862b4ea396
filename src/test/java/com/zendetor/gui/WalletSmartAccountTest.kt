/*
 * Tests turning on smart-account mode from the wallet's settings, then sending from the smart
 * account with the fee picked from a sheet of quotes. openExperimental opens settings and then the
 * Experimental screen. turnOn taps the labelled toggle there and waits for the mode flag and its
 * single provider row. openBatchSend builds on turnOn: it seeds the account's balances and a USDT
 * price in the server store, then reaches the batch-send token choice. Outcomes are read as
 * balances from the kit and as toasts recorded by Robolectric, which shownToasts reduces to their
 * text.
 */
package com.zendetor.gui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.prinoren.app.findText
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.BatchOperateActivity
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import com.zendetor.gui.ui.wallet.fragment.WalletToolFragment
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-account (ERC-4337) mode from the wallet's settings, its fee paid in a token, and batch sends through it. */
@RunWith(RobolectricTestRunner::class)
class WalletSmartAccountTest {
    /**
     * Each test instance has its own kit, started before and stopped after each test.
     */
    private val kit = WalletKit()
    /**
     * Written in lower case. The same string is used both to seed and to read the USDT balances
     * and the price.
     */
    private val usdt = "0xdac17f958d2ee523a2206206994597c13d831ec7"
    private val receiver = "0x4444444444444444444444444444444444444444"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun smartAccountModeTurnsOnFromTheExperimentalRowAndPaysItsFeeInAToken() {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        val home = kit.fragment<WalletMainFragment>(main)
        // the stand-in's chain has no smart account factory on BSC: the mode can't turn on there
        kit.pickChain(main, "BSC")
        kit.await { ParticleNetwork.getChainId() == 56L }
        val experimental = openExperimental(home)
        // The toggle row is found by its label text; on chain 56 turning the mode on fails.
        tap(toggle(experimental, experimental.getString(R.string.pn_smart_account_mode)))
        // Robolectric records every toast shown, so this list grows across the whole test and is
        // compared in full.
        kit.await { shownToasts().isNotEmpty() }
        assertEquals(listOf("Failed to enable AA mode"), shownToasts())
        assertFalse(ParticleNetwork.isAAModeEnable())
        // With the mode left off, the provider list stays hidden.
        assertEquals(View.GONE, experimental.binding.recyclerView.visibility)

        kit.resume(main)
        kit.pickChain(main, "Ethereum")
        kit.await { ParticleNetwork.getChainId() == 1L }
        val turnedOn = turnOn(home)
        // A second toast follows the failure toast and names the provider and network once
        // enabling succeeds.
        kit.await { shownToasts().size == 2 }
        assertEquals("Simple Account smart account on Ethereum Mainnet", shownToasts().last())
        // Row 0 of the provider list is its only row, and its selected icon must be visible.
        val provider = DataBindingUtil.getBinding<SmartAccountItemBinding>(turnedOn.binding.recyclerView.row(0))!!
        assertEquals("Simple Account", provider.providerName.text.toString())
        assertEquals(View.VISIBLE, provider.selectedIcon.visibility)
        // The enabled flag is kept in the aa_service shared preferences and read with false as the
        // default.
        assertTrue(kit.app.getSharedPreferences("aa_service", 0).getBoolean("enabled", false))

        // the wallet now shows and holds its smart account, whose fee the chain takes in USDT
        val owner = ParticleWallet.getEOAPublicAddress()
        val account = ParticleWallet.getWalletAddress()
        // The smart account must be a different address from its owner, compared ignoring case.
        assertFalse(account.equals(owner, true))
        kit.chainToken(usdt, "USDT", 6)
        price(usdt, "1")
        // 1000000000000000000 is 1 coin at 18 decimals; 100000000 units are 100 USDT at 6
        // decimals.
        kit.chainBalance(account, "native", "1000000000000000000")
        kit.chainBalance(account, usdt, "100000000")
        kit.resume(main)
        // Waits until the shown text is the smart account's address, ignoring hex case, so the
        // seeded balances belong to the address on screen.
        kit.await { home.binding.y.text.toString().equals(account, true) }
        val send = kit.fragment<WalletEvmSendFragment>(kit.openSend(main))
        val form = DataBindingUtil.getBinding<WalletEvmSendBinding>(send.requireView())!!
        form.d.setText(receiver)
        form.e.setText("0.1")
        kit.await { send.selectedTokenInfo != null }
        tap(form.o)
        // With the smart account active, the tap starts the fee-choice sheet instead of sending at
        // once.
        val request = kit.started(AAFeeChoiceActivity::class.java.name)
        val sheet = kit.open(AAFeeChoiceActivity::class.java, request)
        val fees = kit.fragment<AAFeeChoiceFragment>(sheet)
        // no sponsor: gasless can't be picked; the coin is picked first, then USDT
        assertEquals(listOf(false, true, true), fees.feeQuoteItems.map { it.supportChoice })
        assertEquals("USDT", fees.feeQuoteItems[2].erc4337FeeQuote!!.tokenInfo.symbol)
        assertTrue(fees.requireView().findText(sheet.getString(R.string.pn_network_fee))!!.isShown)
        // Row 2 holds the USDT quote; its payment and balance views must each sit beside their
        // labels.
        fees.binding.recyclerView.row(2).findViewById<TextView>(R.id.tvPayment).readsBeside(sheet.getString(R.string.fee))
        fees.binding.recyclerView.row(2).findViewById<TextView>(R.id.tvBalance).readsBeside(sheet.getString(R.string.balance))
        // The quoted fee is a decimal string of USDT units. It is read before the send so the
        // balances can be checked afterwards.
        val fee = BigInteger(fees.feeQuoteItems[2].erc4337FeeQuote!!.fee)
        fees.binding.recyclerView.row(2).findViewById<View>(R.id.llFeeItem).tap()
        // isSelected on the data item confirms that the tap reached the adapter.
        assertTrue(fees.feeQuoteItems[2].isSelected)
        tap(fees.binding.mcvSend)
        // The sheet's result goes back to the send screen's activity.
        kit.returnResult(send.requireActivity(), request, sheet)
        kit.await { kit.balance(receiver) > BigInteger.ZERO }
        assertEquals(BigInteger("100000000000000000"), kit.balance(receiver))
        // 0.1 coin is 100000000000000000 wei, and the account keeps 1e18 − 1e17 = 9e17 wei,
        // untouched by the fee because the fee was paid in USDT.
        assertEquals(BigInteger("900000000000000000"), kit.balance(account))
        assertEquals(BigInteger("100000000") - fee, kit.balance(account, usdt))
        // The whole quoted fee appears in that address's USDT balance, matching what the account
        // lost beyond 100000000 units.
        assertEquals(fee, kit.balance("0x5a00000000000000000000000000000000000002", usdt))
    }

    @Test
    fun batchSendMovesTwoTokensOfTheSmartAccountToOneReceiver() {
        // The smart account holds 1 coin and 100 USDT (100000000 units).
        val choice = openBatchSend("100000000")
        val account = ParticleWallet.getWalletAddress()
        // 0.2 of the coin and 10 USDT
        val symbols = choice.adapter.data.indices.map { row ->
            val item = DataBindingUtil.getBinding<BatchSendTokenBinding>(choice.binding.recyclerView.row(row))!!
            // Each row's amount is picked by isNative rather than by position, so the test does
            // not depend on row order.
            item.amountEdit.setText(if (choice.adapter.data[row].tokenInfoJoinSplTokenRates.tokenInfo.isNative) "0.2" else "10")
            item.symbol.text.toString()
        }
        assertEquals(setOf("ETH", "USDT"), symbols.toSet())
        tap(choice.binding.mcvSend)
        val confirm = kit.next(BatchSendConfirmActivity::class.java)
        // Two rows, one for each token given an amount.
        assertEquals(2, confirm.binding.k.adapter!!.itemCount)
        // a receiver that is no address
        confirm.binding.d.setText("0x12345")
        tap(confirm.binding.j)
        // The bad receiver is reported by a toast, so the wait checks the latest toast.
        kit.await { shownToasts().lastOrNull() == kit.app.getString(R.string.pn_address_incorrect) }
        confirm.binding.d.setText(receiver)
        tap(confirm.binding.j)
        val request = kit.started(AAFeeChoiceActivity::class.java.name)
        val sheet = kit.open(AAFeeChoiceActivity::class.java, request)
        val fees = kit.fragment<AAFeeChoiceFragment>(sheet)
        // the chain's coin pays by default
        assertTrue(fees.feeQuoteItems[1].isSelected)
        // Row 1 pays with the chain's coin, so this fee is in wei of that coin.
        val fee = BigInteger(fees.feeQuoteItems[1].erc4337FeeQuote!!.fee)
        tap(fees.binding.mcvSend)
        kit.returnResult(confirm, request, sheet)
        kit.await { kit.balance(receiver, usdt) > BigInteger.ZERO }
        assertEquals(BigInteger("200000000000000000"), kit.balance(receiver))
        assertEquals(BigInteger("10000000"), kit.balance(receiver, usdt))
        // The account keeps 1e18 − 2e17 − fee wei (0.2 coin sent plus the fee) and 100000000 −
        // 10000000 = 90000000 USDT units.
        assertEquals(BigInteger("800000000000000000") - fee, kit.balance(account))
        assertEquals(BigInteger("90000000"), kit.balance(account, usdt))
        kit.await { confirm.isFinishing }
        // The confirm screen finishes on success, and the success message is then the latest
        // toast.
        assertEquals(kit.app.getString(R.string.pn_success), shownToasts().last())
    }

    @Test
    fun batchSendTakesTheMaxOfABalanceOverAThousand() {
        val choice = openBatchSend("2000000000")
        // all 2,000 USDT, written with its thousands separator
        val row = choice.adapter.data.indexOfFirst { !it.tokenInfoJoinSplTokenRates.tokenInfo.isNative }
        val item = DataBindingUtil.getBinding<BatchSendTokenBinding>(choice.binding.recyclerView.row(row))!!
        tap(item.maxButton)
        // 2000000000 units at 6 decimals are 2000 USDT, shown with a comma as the thousands
        // separator.
        assertEquals("2,000", item.amountEdit.text.toString())
        tap(choice.binding.mcvSend)
        val confirm = kit.next(BatchSendConfirmActivity::class.java)
        // Only one row is expected, because the native token was given no amount.
        assertEquals(1, confirm.binding.k.adapter!!.itemCount)
    }

    /** The batch send's choice of tokens, from the tools tab of a smart account holding 1 of the coin and the USDT given (in units). */
    private fun openBatchSend(usdtUnits: String): BatchSendTokenChoiceFragment {
        val main = kit.open(WalletMainActivity::class.java, kit.enterWallet())
        val home = kit.fragment<WalletMainFragment>(main)
        turnOn(home)
        val account = ParticleWallet.getWalletAddress()
        kit.chainToken(usdt, "USDT", 6)
        price(usdt, "1")
        kit.chainBalance(account, "native", "1000000000000000000")
        kit.chainBalance(account, usdt, usdtUnits)
        // The main screen is resumed after seeding, and the waits below find the seeded tokens
        // listed.
        kit.resume(main)
        // smart-account mode adds the tools tab, where batch sends begin
        kit.await { home.binding.B.adapter?.count == 4 }
        // the account's coin and its USDT, once the wallet lists them
        kit.await { kit.fragments(main.supportFragmentManager.fragments).any { it is WalletTokensFragment && it.view != null && it.binding.recyclerView.adapter?.itemCount == 2 } }
        kit.tab(home.binding.v, home.binding.B, main.getString(R.string.particle_tab_tools))
        tap(kit.fragment<WalletToolFragment>(main).binding.mcvTokenBatchSend)
        val choice = kit.fragment<BatchSendTokenChoiceFragment>(kit.next(BatchOperateActivity::class.java))
        // The choice lists two rows: the coin and USDT.
        kit.await { choice.binding.recyclerView.adapter?.itemCount == 2 }
        return choice
    }

    /** Smart-account mode turned on from the wallet's settings. */
    private fun turnOn(home: WalletMainFragment): ExperimentalActivity {
        val experimental = openExperimental(home)
        tap(toggle(experimental, experimental.getString(R.string.pn_smart_account_mode)))
        // Turning on counts as done only once the mode flag is set and the provider list holds its
        // single row.
        kit.await { ParticleNetwork.isAAModeEnable() && experimental.binding.recyclerView.adapter?.itemCount == 1 }
        return experimental
    }

    /**
     * Each recorded toast's view is reduced to its first non-empty text, in the order the toasts
     * were shown.
     */
    private fun shownToasts() = shadowOf(kit.app).shownToasts.map { firstText(it.view!!) }

    /**
     * Searches depth-first. A TextView gives its text, a ViewGroup gives the first non-empty text
     * among its children, and anything else gives an empty string. For example, a layout holding
     * an empty TextView and then a message TextView yields the message.
     */
    private fun firstText(view: View): String = if (view is TextView) view.text.toString()
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { firstText(g.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } } ?: ""

    private fun price(token: String, usd: String) {
        // Adds a USD price row for the token on chain id 1 to the server store, with the price
        // parsed from the string into a BigDecimal.
        kit.server.store.table("chain_prices").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", token)
            addProperty("currency", "usd")
            addProperty("price", usd.toBigDecimal())
        })
    }

    /** The wallet's settings from its main screen, and their Experimental row. */
    private fun openExperimental(home: WalletMainFragment): ExperimentalActivity {
        home.binding.o.tap()
        val settings = kit.next(SettingActivity::class.java)
        // The view must be visible before it is tapped.
        assertEquals(View.VISIBLE, settings.binding.k.visibility)
        settings.binding.k.tap()
        return kit.next(ExperimentalActivity::class.java).also {
            // The Experimental title must be on screen, found by its text in the window's view
            // tree.
            assertTrue(it.window.decorView.findText(it.getString(R.string.pn_experimental))!!.isShown)
        }
    }
}
