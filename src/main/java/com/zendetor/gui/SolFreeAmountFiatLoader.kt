/*
 * Computes the fiat value of a fixed native-token amount from the stored native token rate. The
 * value is formatted with the fiat symbol and published to the send view model.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class SolFreeAmountFiatLoader(private val viewModel: SendAddressViewModel) {
    suspend fun loadFiatAmount() {
        val wmcAccountInfoDao = DBService.getTokenInfoDao()
        val nativeTokenInfo = wmcAccountInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            Constants.NATIVE
        )

        // The amount is in the smallest unit, which is why it is later divided by ten to the
        // solDecimals power.
        val amount = BigInteger.valueOf(Constants.solFreeAmount.toLong())

        // A missing rate counts as zero, giving a zero fiat value. For example, amount 5000 and
        // rate 100 with 9 decimals gives 5000 × 100 / 10^9 = 0.0005. Dividing by a power of ten
        // always terminates, so divide without a MathContext cannot throw.
        val fiatAmount = ((BigDecimal.valueOf(nativeTokenInfo.rate ?: 0.0) *
                BigDecimal(amount)).divide(BigDecimal.valueOf(10.0.pow(Constants.solDecimals))))
            .floorToScaleStripped(Constants.solDecimals)

        val quoteAmount =
            "\u2248" + ParticleNetwork.getFiatCoin().symbol + NumberFormatter.amountFormat.format(
                fiatAmount
            ) + " "

        // Assigning LiveData.value directly must happen on the main thread.
        viewModel.sendLiveData.value = quoteAmount
    }
}
