/*
 * Sends one NFT from the current wallet to the receiver on Solana. It reads the wallet's native
 * token row from the local database and checks the balance. It then builds a transfer request for
 * one unit of the NFT's mint and serializes it. The connect adapter signs and sends the serialized
 * transaction, and SolNftSendCallback, given this fragment, gets the result.
 */
package com.zendetor.gui

import android.graphics.Color
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.ixririo.adapter.SolanaConnectAdapter
import java.util.concurrent.CancellationException

suspend fun SolWalletNftDetailSendFragment.sendNftCoroutine() {
    var connectAdapter: IConnectAdapter? = null
    val tokenInfoJoin = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
        ParticleWallet.walletAddress,
        ParticleNetwork.getChainName(),
        ParticleNetwork.getChainId(),
        Constants.NATIVE
    )

    // The native balance has to cover the fee before the NFT can be sent
    val amount = tokenInfoJoin.tokenInfo.amount
    // On a shortfall the balance text turns red and the send button is reset.
    if (amount < Constants.solFreeAmount.toBigInteger()) {
        ToastyUtil.showError(R.string.pn_amount_insufficient)
        binding.balanceText.setTextColor(Color.RED)
        resetSendButton()
        return
    }
    try {
        val wallet = ParticleWallet.wallet!!

        connectAdapter = WalletUtils.getConnectAdapter(wallet)
        if (connectAdapter !is IParticleConnectAdapter && connectAdapter !is SolanaConnectAdapter) {
            resetSendButton()
        }

        val req = SerializeTokenTransReq(
            ParticleWallet.walletAddress,
            receiver,
            nftDetailParams.mint,
            1
        )
        val result = SolanaTransactionSerializer.serializeTokenTransaction(req)
        val serialized = result.transaction.serialized
        // A null adapter skips signing, so no callback runs.
        connectAdapter?.signAndSendTransaction(
            ParticleWallet.walletAddress,
            serialized,
            SolNftSendCallback(this)
        )
    } catch (ignored: CancellationException) {
    } catch (e: Exception) {
        // Cancellation is ignored silently; any other exception resets the button and shows a send
        // error.
        resetSendButton()
        ToastyUtil.showError(getString(R.string.pn_send_failed))
    }
}
