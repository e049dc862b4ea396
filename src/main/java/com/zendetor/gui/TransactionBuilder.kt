/*
 * Builds unsigned EVM transactions for sending a native coin, an ERC-20 token or an NFT from the
 * current wallet. Each builder first works out the target address, value and call data, then wraps
 * them in either EIP-1559 or legacy transaction data, depending on whether the current chain
 * supports EIP-1559. Gas limit and fee arguments are optional and become null fields when absent.
 * Gwei amounts are converted to hex strings. The chosen gas fee mode is recorded as a label
 * through gasFeeModeLabel.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object TransactionBuilder {
    suspend fun buildTransaction(
        gasFeeMode: GasFeeMode,
        tokenAddress: String,
        receiver: String,
        amount: Double,
        gasLimit: Int?,
        maxFeePerGasInGwei: Double?,
        maxPriorityFeePerGasInGwei: Double?,
    ): EVMTransaction {
        // Hex-encoded wei value; it is only reassigned to add the 0x prefix.
        var value: String
        val to: String
        val data: String
        // Native sends carry the amount in value with empty data, while token sends carry it in
        // ERC-20 transfer call data with zero value.
        if (tokenAddress == Constants.NATIVE) {
            to = receiver
            // Scales by the chain's native decimals. For example, 1.5 with 18 decimals gives
            // 1500000000000000000, which is 14d1120d7b160000 in hex.
            value = BigDecimal
                .valueOf(amount.toString().toDouble())
                .multiply(BigDecimal.valueOf(10.0.pow(ParticleNetwork.chainInfo.nativeCurrency.decimals)))
                .toBigInteger().toString(16)
            value = "0x$value"
            data = "0x"
        } else {
            // For a token transfer the transaction goes to the token contract, not to the
            // receiver.
            to = tokenAddress
            value = "0x0"
            // Token decimals come from the local database row for this wallet, chain and token, so
            // the token must already be stored there.
            val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.walletAddress,
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )
            val decimal = tokenInfoJoin.tokenInfo.decimals
            LogUtils.d("tokenInfoJoin", decimal)
            // Scales into the token's smallest unit as a decimal string. For example, 2.5 with 6
            // decimals gives 2500000.
            val amountInWei = BigDecimal.valueOf(amount)
                .multiply(BigDecimal.valueOf(10.0.pow(decimal)))
                .toBigInteger().toString()
            data = ParticleNetwork.evm.erc20Transfer(
                tokenAddress,
                receiver,
                BigInteger(amountInWei)
            )
        }

        // The chain setting decides the transaction format, so both branches build from the same
        // to, value and data.
        return if (ParticleNetwork.chainInfo.isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = toHexStr(
                    ParticleNetwork.chainId.toString()
                ),
                from = ParticleWallet.walletAddress,
                to = to,
                value = value,
                data = data,
                gasLimit = if (gasLimit != null) {
                    toHexStr(
                        gasLimit.toString()
                    )
                } else {
                    null
                },
                maxFeePerGas = if (maxFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxFeePerGasInGwei.toString()
                    )
                } else null,
                maxPriorityFeePerGas = if (maxPriorityFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxPriorityFeePerGasInGwei.toString()
                    )
                } else null
            )
        } else {
            // The legacy format has no max fee, so maxFeePerGasInGwei is not used in this branch.
            LegacyTransactionData(
                chainId = toHexStr(
                    ParticleNetwork.chainId.toString()
                ),
                from = ParticleWallet.walletAddress,
                to = to,
                value = value,
                data = data,
                "0x0",
                gasPrice = if (maxPriorityFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxPriorityFeePerGasInGwei.toString()
                    )
                } else {
                    null
                },
                gasLimit = if (gasLimit != null) {
                    toHexStr(
                        gasLimit.toString()
                    )
                } else {
                    null
                },
                speedUp = TxAction.normal.toString(),
                gasFeeFrom = gasFeeModeLabel(gasFeeMode)
            )
        }
    }

    /**
     * Builds an NFT transfer. ERC-721 tokens use safeTransferFrom with the token id. ERC-1155
     * tokens also pass an amount and empty extra data. Both are sent to the NFT contract with zero
     * value.
     */
    suspend fun buildNftTransaction(
        is1155: Boolean,
        gasFeeMode: GasFeeMode,
        tokenAddress: String,
        from: String,
        receiver: String,
        tokenId: String,
        gasLimit: Int?,
        maxFeePerGasInGwei: Double?,
        maxPriorityFeePerGasInGwei: Double?,
        amount: BigInteger
    ): EVMTransaction {
        // The from argument is used only in the call data; the transaction sender is always the
        // current wallet address.
        val data = if (!is1155) {
            ParticleNetwork.evm.erc721SafeTransferFrom(tokenAddress, from, receiver, tokenId)
        } else {
            ParticleNetwork.evm.erc1155SafeTransferFrom(tokenAddress, from, receiver, tokenId, amount, "0x")
        }

        return if (ParticleNetwork.chainInfo.isEIP1559Supported) {
            EIP1559TransactionData(
                chainId = toHexStr(
                    ParticleNetwork.chainId.toString()
                ),
                from = ParticleWallet.walletAddress,
                to = tokenAddress,
                value = "0x0",
                data = data,
                "0x0",
                gasLimit = if (gasLimit != null) {
                    toHexStr(
                        gasLimit.toString()
                    )
                } else {
                    null
                },
                type = "0x2",
                maxFeePerGas = if (maxFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxFeePerGasInGwei.toString()
                    )
                } else null,
                maxPriorityFeePerGas = if (maxPriorityFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxPriorityFeePerGasInGwei.toString()
                    )
                } else null,
                speedUp = TxAction.normal.toString(),
                gasFeeFrom = gasFeeModeLabel(gasFeeMode)
            )
        } else {
            LegacyTransactionData(
                chainId = toHexStr(
                    ParticleNetwork.chainId.toString()
                ),
                from = ParticleWallet.walletAddress,
                to = tokenAddress,
                value = "0x0",
                data = data,
                "0x0",
                gasLimit = if (gasLimit != null) {
                    toHexStr(
                        gasLimit.toString()
                    )
                } else {
                    null
                },
                gasPrice = if (maxPriorityFeePerGasInGwei != null) {
                    gweiToHexStr(
                        maxPriorityFeePerGasInGwei.toString()
                    )
                } else null,
                speedUp = TxAction.normal.toString(),
                gasFeeFrom = gasFeeModeLabel(gasFeeMode)
            )
        }
    }

    /**
     * Maps the fee mode to the label stored in gasFeeFrom. Any mode other than standard, fastest
     * or slow, including none, is labelled custom.
     */
    private fun gasFeeModeLabel(gasFeeMode: GasFeeMode) = when (gasFeeMode) {
        GasFeeMode.standard -> "medium"
        GasFeeMode.fastest -> "high"
        GasFeeMode.slow -> "low"
        else -> "custom"
    }
}
