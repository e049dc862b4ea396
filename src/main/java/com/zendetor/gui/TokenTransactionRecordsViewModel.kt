package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal

class TokenTransactionRecordsViewModel : BaseViewModel() {
    var params: TokenTransactionRecordsParams? = null
    val liveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * True only when a token info row exists for this wallet address, chain name, chain id and
     * token.
     */
    suspend fun hasTokenInfo(token: String): Boolean {
        return DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            token
        ) != null
    }

    /** The wallet's native coin row, published as getSPLTokenBalanceAndPriceLocal does. */
    suspend fun getNativeBalance() = getSPLTokenBalanceAndPriceLocal(Constants.NATIVE)

    /**
     * Reads the token's stored row for this wallet and chain: its amount goes out as ("chains", amount),
     * which sets the action buttons, then the row as ("balance", row). Nothing is published without a row.
     */
    suspend fun getSPLTokenBalanceAndPriceLocal(token: String) {
        val row: TokenInfoJoinSplTokenRates? = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(),
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            token
        )
        if (row == null) return
        liveData.value = "chains" to BigDecimal(row.tokenInfo.amount, row.tokenInfo.decimals)
        liveData.value = "balance" to row
    }
}
