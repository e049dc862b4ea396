/*
 * Estimates and formats what sending a bridge quote's transaction costs, looks up token prices in
 * the user's fiat currency, and checks transaction confirmation. The fee methods share one
 * formula: the high tier's maxFeePerGas from the suggested gas fees, scaled by 10^9 and multiplied
 * by the quote's estimated gas, plus the transaction's value. When the quote's source token is the
 * native coin, the amount being sent is subtracted from that total.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteResp
import com.zendetor.api.infrastructure.net.data.resp.BridgeGetQuoteToken
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.prefixedHexToBigInteger
import kotlinx.coroutines.delay
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class BridgeQuoteEstimator : BaseViewModel() {

    suspend fun formatGasFee(resp: BridgeGetQuoteResp): String? {
        // toToken here holds the quote's fromToken, so the native-coin check and the decimals and
        // symbol used below all come from the source token.
        val toToken: BridgeGetQuoteToken = resp.fromToken
        val toToken1: BridgeGetQuoteToken = resp.toToken
        val gas: BigInteger = resp.estimatedGas.prefixedHexToBigInteger()
        val value: BigInteger = resp.tx.value.prefixedHexToBigInteger()
        val fromTokenAmount = BigInteger(resp.fromTokenAmount)
        val estFee: BigInteger = if ((toToken.address.isEvmNativeAddress())) {
            val response = ParticleNetwork.evm.suggestedGasFees()
            // The cast throws ClassCastException if the result is not an EvmGasResult, and that
            // aborts the whole estimate.
            val gasResult = response.result as EvmGasResult
            val high = gasResult.high

            // Worked example: maxFeePerGas 2.5 with gas 21000 gives 2.5 × 10^9 × 21000 =
            // 52,500,000,000,000 smallest units, truncated by toBigInteger before the tx value is
            // added.
            BigDecimal.valueOf(high.maxFeePerGas.toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(9.0)))
                .multiply(BigDecimal(gas))
                .toBigInteger()
                .add(value)
        } else {
            val response = ParticleNetwork.evm.suggestedGasFees()
            val gasResult = response.result as EvmGasResult
            val high = gasResult.high

            BigDecimal.valueOf(high.maxFeePerGas.toDouble())
                .multiply(
                    BigDecimal.valueOf(10.0.pow(9.0))
                )
                .multiply(BigDecimal(gas))
                .toBigInteger()
                .add(value)
        }

        // For a native source token, the sent amount is subtracted from fee plus value, and the
        // remainder is shown with that token's own decimals and symbol.
        return if ((toToken.address.isEvmNativeAddress())) {
            val ret = estFee.subtract(fromTokenAmount)
            NumberFormatter.formatAmount(
                ret,
                toToken.decimals,
                prefix = "",
                scale = toToken.decimals,
                sufix = " ${toToken.symbol}"
            )
        } else {
            // Otherwise the amount is shown in a native currency: the decimals come from
            // resp.fromChainId, while the suffix symbol comes from the chain named by the source
            // token's chainId.
            val decimals = ChainInfoUtils.getChainById(resp.fromChainId).nativeCurrency.decimals
            NumberFormatter.formatAmount(
                estFee,
                decimals,
                prefix = "",
                scale = decimals,
                sufix = " ${ChainInfoUtils.getChainById(toToken.chainId)
                    .nativeCurrency.symbol}"
            )
        }
    }

    /**
     * Waits a fixed three seconds and then makes one confirmation check, returning whatever
     * checkTransactionConfirmed returns. A caller that needs retries must call this again.
     */
    suspend fun waitForTxConfirmed(txHash: String) = run {
        delay(
            3L * 1000
        )
        ParticleNetwork.evm.checkTransactionConfirmed(txHash)
    }

    suspend fun formatFiatValue(
        fromChainId: Long,
        toToken: BridgeGetQuoteToken,
        fromTokenAmount: BigInteger
    ): String {
        val price = fetchTokenPrice(fromChainId, toToken.address)
        // Going through toString keeps the float's short decimal form: 0.1f becomes 0.1, not the
        // long binary expansion that BigDecimal(Double) would produce.
        val usd: BigDecimal = BigDecimal(price.toString())
        return NumberFormatter.formatAmount(
            BigDecimal(fromTokenAmount).multiply(usd).toBigInteger(),
            toToken.decimals,
            prefix = "≈" + ParticleNetwork.getFiatCoin().symbol,
            sufix = ""
        )
    }

    suspend fun fetchTokenPrice(fromChainId: Long, fromTokenAddress: String): Float {
        val fiat = ParticleNetwork.getFiatCoin().value
        val resp = ParticleNetwork.evm.getPrice(
            tokenAddresses = listOf(fromTokenAddress),
            fiat = arrayListOf(fiat),
            evmChain = ChainInfo.getEvmChain(fromChainId)
        )

        // Stays 0 when the request fails, when no token entry comes back or when the entry has no
        // currencies. Only the first currency of the first entry is used.
        var ret = 0.0f
        if (resp.isSuccess) {
            val result = resp.result
            if (result.isNotEmpty()) {
                result[0].let {
                    if (it.currencies.isNotEmpty()) {
                        ret = it.currencies[0].price.toFloat()
                    }
                }
            }
        }
        return ret
    }


    /**
     * Uses the same fee formula as formatGasFee but returns the raw smallest-unit amount instead
     * of text. For a native source token the result is negative when the sent amount exceeds fee
     * plus value.
     */
    suspend fun estimateFeeDelta(
        resp: BridgeGetQuoteResp
    ): BigInteger {
        val toToken: BridgeGetQuoteToken = resp.fromToken

        val gas: BigInteger = resp.estimatedGas.prefixedHexToBigInteger()
        val value: BigInteger = resp.tx.value.prefixedHexToBigInteger()
        val fromTokenAmount = BigInteger(resp.fromTokenAmount)
        val estFee: BigInteger =
            ParticleNetwork.evm.suggestedGasFees().let {
                (it.result as EvmGasResult).high.let {
                    BigDecimal.valueOf(
                        it.maxFeePerGas.toDouble()
                    )
                        .multiply(BigDecimal.valueOf(10.0.pow(9.0)))
                        .multiply(BigDecimal(gas))
                        .toBigInteger()
                        .add(value)
                }
            }

        return if ((toToken.address.isEvmNativeAddress())) {
            estFee.subtract(fromTokenAmount)
        } else {
            estFee
        }
    }
}
