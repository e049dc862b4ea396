/*
 * Checks whether the wallet's native-token balance on the current chain covers the maximum network
 * fee before an NFT send. It looks up the native token's stored info for the wallet address, chain
 * name and chain id. It then scales the raw amount by the chain's native decimals and compares the
 * result with maxFee. If the balance is short, the send button is disabled and a tip names the
 * needed amount with the native symbol. Otherwise the tip is cleared and the button is enabled.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal

class NftSendBalanceCheck(
    private val minAmountSource: NetworkFee,
    private val fragment: EvmWalletNftDetailSendFragment
) {
    suspend fun check() {
        val walletPublicKey = ParticleWallet.getWalletAddress()
        val chainName = ParticleNetwork.getChainName()
        val nativeInfo = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(walletPublicKey, chainName, ParticleNetwork.getChainId(), Constants.NATIVE)
        val nativeTokenAmount = EthUtils.formatUnits(nativeInfo.tokenInfo.amount, ParticleNetwork.getChainInfo().nativeCurrency.decimals)
        // A negative result means the balance is below maxFee; an equal balance counts as enough.
        val safeNativeBalance = nativeTokenAmount.compareTo(BigDecimal.valueOf(minAmountSource.maxFee))
        val sender = fragment.binding
        if (safeNativeBalance < 0) {
            sender.tvBalanceTip.setText(fragment.getString(R.string.pn_add_at_least) + " " + formatMinimumBalance(minAmountSource) + " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol)
            statusDisable(sender.mcvSend)
        } else {
            sender.tvBalanceTip.setText("")
            statusEnable(sender.mcvSend)
        }
    }

    private fun formatMinimumBalance(networkFee: NetworkFee): BigDecimal {
        val minBalance = BigDecimal.valueOf(networkFee.maxFee)
        return minBalance.floorToScaleStripped(9)
    }
}
