/*
 * Holds one swap screen's state and wraps the remote calls the screen needs: EVM and Solana
 * quotes, EVM order creation and the source token's price. The quote and order helpers call getEvm
 * or getSolana on ParticleNetwork with the current wallet address, and they replace
 * Constants.NATIVE with the chain's native-token address before sending. They return the service's
 * result to the caller and never write the fields below. Only loadRate writes state, and it
 * publishes into the price LiveData.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zendetor.api.getEvm
import com.zendetor.api.getSolana
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.infrastructure.net.data.resp.Currency
import com.zendetor.api.infrastructure.net.data.resp.ParticleGetSwapResp
import com.zendetor.api.infrastructure.net.data.resp.QuoteInfoEVM
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.logic.RatesLogic
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

/**
 * Holds the state of one swap: the two tokens, the request and response, the chosen quote, the
 * approval, the fusion mode and the source token's price.
 */
class SwapViewModel : BaseViewModel() {

    var fromToken: SwapTokenInfo? = null
    var toToken: SwapTokenInfo? = null
    var swapRequest: JsonObject? = null
    var swapResponse: ParticleGetSwapResp? = null
    var quoteResponse: JsonObject? = null
    var isFusionMode: Boolean = false
    var quoteInfo: QuoteInfoEVM? = null

    var approvedInfo: ApprovedInfo? = null

    /**
     * Starts at 0.0, and loadRate writes 0.0 back whenever it finds no rate or fails, so observers
     * get zero rather than the last price.
     */
    val price = MutableLiveData(0.0)
    var amount = BigInteger.valueOf(0)
    var fromAddress = ""
    var toAddress = ""
    var network = ""
    var slippage = 0.5f

    companion object {

        /**
         * Only the receive address is mapped from NATIVE; the pay address is sent as given, and a
         * null payAmount is passed through unchanged.
         */
        suspend fun createEvmSwapOrder(
            payTokenAddress: String,
            receiveTokenAddress: String,
            payAmount: BigInteger?
        ) =
            getEvm(ParticleNetwork).particleSwapCreateOrder(
                ParticleWallet.getWalletAddress(),
                payTokenAddress,
                // The native currency is passed as the EVM native token address.
                if (receiveTokenAddress == Constants.NATIVE) Constants.evmAddress else receiveTokenAddress,
                payAmount
            )

        /**
         * Static shortcut for EVM quotes from every provider: loadAllQuotes(vm, a, b, 10) is the
         * same as vm.loadEvmQuote(a, b, 10, "all").
         */
        suspend fun loadAllQuotes(
            self: SwapViewModel,
            sourceTokenAddress: String,
            targetTokenAddress: String,
            amount: BigInteger
        ) =
            self.loadEvmQuote(
                sourceTokenAddress,
                targetTokenAddress,
                amount,
                "all"
            )
    }

    /**
     * Asks for rates on the single address and uses the first currency of the first result; an
     * empty rate list or an empty currency list sets 0.0 and returns early.
     */
    suspend fun loadRate(tokenAddress: String) {
        val rateResp: List<RateResult>
        val rate: RateResult
        val price: Currency
        try {
            rateResp = RatesLogic.getRate(listOf(tokenAddress))
            if (rateResp.isEmpty()) {
                // Writes through value, which LiveData allows only on the main thread, so this
                // method must run on a main-thread dispatcher.
                this.price.value = 0.0
                return
            }

            rate = rateResp[0]
            if (rate.currencies.isEmpty()) {
                this.price.value = 0.0
                return
            }
            price = rate.currencies[0]
            this.price.value = price.price
        } catch (e: Exception) {
            // Any Exception thrown while fetching ends with a 0.0 price and a printed stack trace
            // instead of propagating to the caller.
            this.price.value = 0.0
            e.printStackTrace()
        }
    }

    /**
     * Maps NATIVE on either side to Constants.solAddress before requesting quotes, and returns the
     * response's result field.
     */
    suspend fun loadSolanaQuote(
        payTokenAddress: String,
        receiveTokenAddress: String,
        amount: BigInteger
    ) =
        getSolana(ParticleNetwork).getQuoteJSONList(
            ParticleWallet.getWalletAddress(),
            if (payTokenAddress == Constants.NATIVE) Constants.solAddress else payTokenAddress,
            if (receiveTokenAddress == Constants.NATIVE) Constants.solAddress else receiveTokenAddress,
            amount
        ).result

    /**
     * Same mapping with Constants.evmAddress; providers is forwarded as given, possibly null, and
     * the response's result comes back as a list of QuoteInfoEVM.
     */
    suspend fun loadEvmQuote(
        fromTokenAddress: String,
        toTokenAddress: String,
        amount: BigInteger,
        providers: String?
    ): List<QuoteInfoEVM> =
        getEvm(ParticleNetwork).getQuote(
            ParticleWallet.getWalletAddress(),
            if (fromTokenAddress == Constants.NATIVE) Constants.evmAddress else fromTokenAddress,
            if (toTokenAddress == Constants.NATIVE) Constants.evmAddress else toTokenAddress,
            amount,
            providers
        ).result

}
