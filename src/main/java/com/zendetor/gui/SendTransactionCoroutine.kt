/*
 * Builds a Solana transfer from the send fragment's selected token, serializes it, and hands it to
 * the current wallet's connect adapter to sign and send, with the result going to
 * SolSendTransactionCallback. Native tokens use the SOL request, and any other token address uses
 * an SPL token request whose decimals come from the local token table. Any exception on the way
 * hides the progress and shows a failure toast with the exception message.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.ixririo.adapter.SolanaConnectAdapter
import kotlin.math.pow
import kotlin.math.roundToLong

suspend fun WalletSolSendFragment.sendTransaction(toWalletAddress: String, amount: Double) {
    try {
        //在这里构造交易
        val address = token
        var serializedTx: String
        if (address == Constants.NATIVE) {
            //序列化原生代币的交易
            val fromAddress = ParticleWallet.getWalletAddress()
            val toAddress = toWalletAddress
            // The amount is converted to base units as 10^decimals × amount, rounded to the
            // nearest whole unit.
            val value = (10.0.pow(Constants.solDecimals) * amount).roundToLong()
            val req = SerializeSOLTransReq(fromAddress, toAddress, value)
            serializedTx = SolanaTransactionSerializer.serializeSolTransaction(req).transaction.serialized
        } else {
            //序列化SPL代币交易
            val splToken = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(), ParticleNetwork.getChainId(), address
            )
            val fromAddress = ParticleWallet.getWalletAddress()
            val toAddress = toWalletAddress
            // For example, decimals 6 and amount 0.1234567 give about 123456.7, which rounds to
            // 123457. A NaN amount makes `roundToLong` throw, and the catch below handles it.
            val value = (10.0.pow(splToken.tokenInfo.decimals) * amount).roundToLong()
            val req = SerializeTokenTransReq(fromAddress, toAddress, token, value)
            serializedTx = SolanaTransactionSerializer.serializeTokenTransaction(req).transaction.serialized
        }

        // With no current wallet the `!!` throws, and the failure path runs without sending
        // anything.
        val walletInfo = ParticleWallet.getWallet()!!
        val adapter = WalletUtils.getConnectAdapter(walletInfo)
        //除Particle和Solana的adapter外，需要手动dismiss loading
        if (adapter !is IParticleConnectAdapter && adapter !is SolanaConnectAdapter) {
            hideSendProgress()
        }
        // The sender address is read again here, from the same current wallet used to build the
        // transaction.
        adapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(),
                serializedTx,
                SolSendTransactionCallback(this)
        )
    } catch (e: Exception) {
        // The toast text is the failure string plus the exception message, which is the word null
        // when the exception has no message.
        e.printStackTrace()
        hideSendProgress()
        ToastyUtil.showError(getString(R.string.pn_send_failed) + " " + e.message)
    }
}
