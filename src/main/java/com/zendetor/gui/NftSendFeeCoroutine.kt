/*
 * Builds an NFT transfer from the send fragment's fields and sends it one of two ways. With
 * account abstraction on and an ERC-4337 chain, it encodes the transaction, fetches fee quotes and
 * opens the fee-choice screen through the fragment's result launcher. Otherwise it hands the
 * transaction to the connect adapter, whose callback reports the outcome. Failures it sees reset
 * the fragment's send button.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.isSupportedERC4337
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import java.math.BigInteger

class NftSendFeeCoroutine(
    private val fragment: EvmWalletNftDetailSendFragment,
    private val mode: GasFeeMode,
) {
    suspend operator fun invoke() {
        val isSemiFungible = fragment.nftInfo?.isSemiFungible() ?: false
        // The non-null assertions throw if nftInfo is null, even though the line above tolerates
        // it. The amount field is read for an ERC-1155 only (onSendClicked checked it); an ERC-721
        // moves its one token.
        val tx = TransactionBuilder.buildNftTransaction(
            isSemiFungible,
            mode,
            fragment.nftInfo!!.mint,
            ParticleWallet.getWalletAddress(),
            fragment.receiver,
            fragment.nftInfo!!.tokenId,
            fragment.tokenAmount,
            fragment.maxFee,
            fragment.maxPriorityFee,
            if (isSemiFungible) fragment.binding.etAmount.text.toString().toLong().toBigInteger() else BigInteger.ONE,
        )

        if (ParticleNetwork.isAAModeEnable() &&
            ParticleNetwork.getChainInfo().isSupportedERC4337()
        ) {
            try {
                fragment.encodedTransaction = tx.encode()
                val result = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                    ParticleWallet.getEOAPublicAddress(),
                    listOf(fragment.encodedTransaction!!)
                )
                if (result.isSuccess) {
                    // A result of another type throws here and lands in the catch below.
                    fragment.feeQuotes = result.result as FeeQuotesResult
                    fragment.launcherResult.launch(
                        AAFeeChoiceIntentFactory.createIntent(
                            fragment.requireContext(),
                            fragment.feeQuotes!!,
                            null
                        )
                    )
                } else {
                    fragment.resetSendButton()
                    // A missing error message shows as an empty toast.
                    ToastyUtil.showError(result.error?.message.orEmpty())
                }
            } catch (e: Exception) {
                // Any failure, including encoding or quote errors, re-enables sending and is only
                // logged.
                fragment.resetSendButton()
                e.printStackTrace()
            }
        } else {
            val adapter: IConnectAdapter? = ConnectAdapterFactory.getConnectAdapter(
                ParticleWallet,
                WalletUtils,
            )
            // and evaluates both sides; a null adapter matches neither type, so the button is
            // reset and the safe call below sends nothing.
            if ((adapter !is IParticleConnectAdapter) and (adapter !is EVMConnectAdapter)) {
                fragment.resetSendButton()
            }
            // The fragment's callback wrapper receives the send result.
            adapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(),
                tx,
                NftSendTransactionCallback(fragment)
            )
        }
    }
}
