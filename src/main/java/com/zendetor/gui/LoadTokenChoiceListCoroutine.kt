/*
 * Fills the batch-send token choice list. It queries stored tokens for the current wallet address,
 * chain name and chain id, and wraps each row for the adapter. It then sums the rows' maximum
 * amounts into the fragment's target amount, and only after that attaches the adapter to the
 * recycler view.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplTokenSource
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import java.math.BigDecimal

internal suspend fun loadTokenChoiceList(fragment: BatchSendTokenChoiceFragment) {
    val tokenInfoDao = DBService.tokenInfoDao
    val list: List<TokenInfoJoinSplTokenRates> = tokenInfoDao.getAllTokenChoiceList(
        ParticleWallet.getWalletAddress(), ParticleNetwork.chainName, ParticleNetwork.chainId,
        if (ParticleWalletSetting.isHideSuspiciousToken)
            SplTokenSource.hiddenSuspicious()
        else
            SplTokenSource.all()
    )
    fragment.adapter.setList(list.map {
        BatchSendTokenInfo(
            "0",
            TokenDisplayUtils.formatAmount(it.tokenInfo),
            it,
        )
    })
    var targetAmount: BigDecimal = 0.toBigDecimal()
    fragment.adapter.data.forEach {
        // Spaces and commas are stripped before parsing, e.g. "1,234.5" adds 1234.5; an empty list
        // leaves the total at zero.
        targetAmount += AmountFormatUtils.removeSpacesAndCommas(it.uiAmountMax).toBigDecimal()
    }
    fragment.targetAmount = targetAmount
    fragment.binding.recyclerView.adapter = fragment.adapter
}
