package com.zendetor.gui

import android.view.View
import com.google.gson.JsonObject
import com.prinoren.app.findText
import com.prinoren.app.readsBeside
import com.prinoren.app.row
import com.prinoren.app.tap
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.getUserInfo
import java.math.BigInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Swapping on the stand-in's chain, from the wallet's main screen: ether for a token, and back once the token is approved; SOL for a token on Solana. */
@RunWith(RobolectricTestRunner::class)
class WalletSwapTest {
    private val kit = WalletKit()
    private val usdt = "0xdAC17F958D2ee523a2206206994597C13D831ec7"

    @Before
    fun start() = kit.start()

    @After
    fun stop() = kit.stop()

    @Test
    fun swapsEtherForATokenAndBackAfterTheApproval() {
        val opened = kit.enterWallet()
        val address = ParticleNetwork.getAddress()
        kit.chainBalance(address, "native", "2000000000000000000")
        // the swap's list holds the wallet's own tokens
        kit.chainBalance(address, usdt, "1000000")
        kit.chainToken(usdt, "USDT", 6)
        kit.server.store.table("chain_prices").add(JsonObject().apply {
            addProperty("chainId", 1)
            addProperty("address", usdt)
            addProperty("currency", "usd")
            addProperty("price", 1)
        })
        // all of it: the quote keeps back six times the network fee (0.008 ETH at 40 gwei and 200000 gas)
        val swap = quoteAll(kit.open(WalletMainActivity::class.java, opened), "USDT")
        swap.binding.tvSlippage.readsBeside(swap.getString(R.string.pn_slippage_tolerance_title))
        swap.binding.tvFee.readsBeside(swap.getString(R.string.pn_network_fee))
        confirm(swap)
        kit.await { kit.balance(address, usdt) > BigInteger("1000000") }
        assertEquals(BigInteger("5857000000"), kit.balance(address, usdt))
        assertEquals(BigInteger("48000000000000000"), kit.balance(address, "native"))
        // back: all the token the wallet shows, once the router may spend it
        tap(swap.binding.ivSwapFromTo)
        kit.await { swap.viewModel.fromToken?.address == usdt && swap.balance != null }
        tap(swap.binding.llMax)
        kit.await { swap.binding.btApprove.visibility == View.VISIBLE }
        assertEquals(false, swap.binding.btSwapToken.isEnabled)
        val paid = java.math.BigDecimal(swap.binding.etAmount.text.toString()).movePointRight(6).toBigInteger()
        tap(swap.binding.btApprove)
        kit.await { swap.binding.btSwapToken.isEnabled }
        confirm(swap)
        kit.await { kit.balance(address, usdt) < BigInteger("5857000000") }
        assertEquals(BigInteger("5857000000") - paid, kit.balance(address, usdt))
        // at 3000 USDT an ether
        assertEquals(BigInteger("48000000000000000") + paid * BigInteger.TEN.pow(12) / BigInteger("3000"), kit.balance(address, "native"))
        tap(swap.binding.back)
        kit.await { swap.isFinishing }
    }

    @Test
    fun swapsAllTheSolButTheFeesForATokenOnSolana() {
        val opened = kit.enterWallet()
        val main = kit.open(WalletMainActivity::class.java, opened)
        // the user's Solana account holds 3 SOL at 100 USD and 10 USDC at 1 USD
        val address = ParticleNetwork.getUserInfo()!!.getWallet(ChainType.Solana)!!.publicAddress
        val usdc = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"
        solana("chain_balances", "address" to address, "token" to "native", "amount" to 3_000_000_000L)
        solana("chain_balances", "address" to address, "token" to usdc, "amount" to 10_000_000L)
        solana("chain_tokens", "address" to usdc, "symbol" to "USDC", "name" to "USDC", "decimals" to 6, "image" to "")
        solana("chain_prices", "address" to "native", "currency" to "usd", "price" to 100)
        solana("chain_prices", "address" to usdc, "currency" to "usd", "price" to 1)
        kit.pickChain(main, "Solana")
        kit.await { ParticleNetwork.getChainId() == 101L }
        // all of it: the route is asked again for what stays after its fee and 1.5 times the least a transaction needs
        val swap = quoteAll(main, "USDC")
        assertEquals(BigInteger("2999987500"), BigInteger(swap.viewModel.swapRequest!!.get("inAmount").asString))
        confirm(swap)
        kit.await { kit.balance(address, usdc, 101) > BigInteger("10000000") }
        assertEquals(BigInteger("309998750"), kit.balance(address, usdc, 101))
        // what was kept back, less the swap's network fee
        assertEquals(BigInteger("7500"), kit.balance(address, chainId = 101))
    }

    /** A row of [table] on the stand-in's Solana chain. */
    private fun solana(table: String, vararg values: Pair<String, Any>) {
        kit.server.store.table(table).add(JsonObject().apply {
            addProperty("chainId", 101)
            values.forEach { (name, value) -> if (value is Number) addProperty(name, value) else addProperty(name, value.toString()) }
        })
    }

    /** The swap screen from the main screen's button: 5 of the coin for [symbol] is more than the wallet holds, then all of it is quoted. */
    private fun quoteAll(main: WalletMainActivity, symbol: String): SwapActivity {
        kit.fragment<WalletMainFragment>(main).binding.g.tap()
        val swap = kit.next(SwapActivity::class.java)
        kit.await { swap.viewModel.fromToken != null && swap.balance != null }
        swap.binding.etAmount.setText("5")
        pick(swap, symbol)
        kit.await { swap.binding.tvAmountTips.text.toString() == swap.getString(R.string.pn_not_enough_balance) }
        tap(swap.binding.llMax)
        kit.await { swap.binding.btSwapToken.isEnabled }
        return swap
    }

    /** The swap's to-token, chosen in the token list. */
    private fun pick(swap: SwapActivity, symbol: String) {
        assertEquals(swap.getString(R.string.pn_select_a_token), swap.binding.tvBottomTokenSymbol.text.toString())
        tap(swap.binding.llBottomToken)
        val request = kit.started(WalletChoiceTokensActivity::class.java.name)
        val choice = kit.open(WalletChoiceTokensActivity::class.java, request)
        kit.await { choice.binding.recyclerView.adapter!!.itemCount > 0 && rows(choice).any { it.findText(symbol) != null } }
        rows(choice).first { it.findText(symbol) != null }.tap()
        kit.returnResult(swap, request, choice)
    }

    private fun rows(choice: WalletChoiceTokensActivity) =
        (0 until choice.binding.recyclerView.adapter!!.itemCount).map { choice.binding.recyclerView.row(it) }

    /** The swap button, then the sheet's confirm button. */
    private fun confirm(swap: SwapActivity) {
        tap(swap.binding.btSwapToken)
        val sheet = kit.fragment<SwapConfirmDialog>(swap)
        tap(sheet.binding.btContinue)
    }


}
