/*
 * Builds and encodes an NFT transfer from the current wallet to address for a batch send. It
 * returns the encoded data, or the activity's defaultCode if building or encoding throws.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import java.math.BigInteger
import org.p2p.solanaj.core.ITransactionData

class NftSendTransactionCoroutine(
    val info: BatchSendNftInfo,
    val address: String,
    val activity: BatchSendConfirmActivity
) {
    suspend operator fun invoke(): Any? {
        return try {
            // A null isSemiFungible counts as false, and gas always uses the standard mode.
            val nftTransaction = TransactionBuilder.buildNftTransaction(
                info.nftInfo.isSemiFungible ?: false,
                GasFeeMode.standard,
                info.nftInfo.mint,
                ParticleWallet.walletAddress,
                address,
                info.nftInfo.tokenId,
                null,
                null,
                null,
                BigInteger.valueOf(info.uiAmount.toLong())
            ) as ITransactionData

            // If the builder returns something that is not ITransactionData, the cast throws, and
            // the catch also turns that into defaultCode.
            nftTransaction.encode()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.defaultCode
        }
    }
}
