/*
 * Holds helpers for wallet transactions. formatTokenAmount turns a token's stored amount and
 * symbol into display text. buildEvmTransaction assembles an unsigned EVM transaction for the
 * current wallet address. It takes its gas limit from the caller or from an estimate, and its fees
 * from the network's suggested "high" tier. It then picks the EIP-1559 or the legacy layout.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.Constants
import network.particle.chains.ChainInfo
import org.json.JSONException
import java.io.IOException

object TransactionHelper {

    /**
     * Without a rate row, the token's symbol is looked up in the local token table for the current
     * chain, and the result is "0 " plus that symbol, or just "0 ".
     */
    suspend fun formatTokenAmount(contract: String, tokenRate : TokenInfoJoinSplTokenRates? = null): String {
        return if(null != tokenRate){
            // The native coin takes its symbol from the chain config, because its row may not
            // carry one.
            val name = if (contract == Constants.NATIVE) {
                ParticleNetwork.getChainInfo().nativeCurrency.symbol
            } else {
                tokenRate.symbol
            }
            var shortSymb = name
            if (name != null) {
                // For example, a 12-character symbol is shown as its first 10 characters followed
                // by "...".
                if(name.length>10){
                    shortSymb = name.take(10)+"..."
                }
            }
            NumberFormatter.formatAmount(tokenRate.tokenInfo!!.amount, tokenRate.tokenInfo!!.decimals, sufix = " ${shortSymb?:""}")
        }else{
            val splToken = DBService.getSplTokenDao()
                .getSplToken(ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), contract)
            "0 ${splToken?.symbol ?: ""}"
        }
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun buildEvmTransaction(
        to: String,
        value: String,
        data: String,
        suggestedGasLimit: Int? = null,
        chain: ChainInfo? = null
    ): EVMTransaction {
        // A supplied gas limit skips the estimate. The estimate treats the current wallet as
        // sender.
        val gasLimit = suggestedGasLimit ?: GasEstimator.estimateGasWithData(
            from = ParticleWallet.getWalletAddress(),
            value = value,
            data = data,
            to = to
        )

        val gas = ParticleNetwork.evm.suggestedGasFees().result as EvmGasResult
        // An explicit chain only changes the chainId field. EIP-1559 support and the fee source
        // still come from the current network.
        val routeChainId = if (chain != null) chain.id else ParticleNetwork.getChainId()
        return if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = routeChainId.toString().toHexStr(),
                from = ParticleWallet.getWalletAddress(),
                value = value,
                data = data,
                to = to,
                gasLimit = gasLimit.toString().toHexStr(),
                maxPriorityFeePerGas = gas.high.maxPriorityFeePerGas.gweiToHexStr(),
                maxFeePerGas = gas.high.maxFeePerGas.gweiToHexStr()
            )
        } else {
            // In the legacy layout, the high tier's maxFeePerGas is carried as maxGas.
            LegacyTransactionData(
                chainId = routeChainId.toString().toHexStr(),
                from = ParticleWallet.getWalletAddress(),
                value = value,
                data = data,
                to = to,
                gasPrice = "0x0",
                maxGas = gas.high.maxFeePerGas.gweiToHexStr(),
                gasLimit = gasLimit.toString().toHexStr(),
                gasFeeLevel = "high",
                action = TxAction.normal.toString()
            )
        }
    }


}
