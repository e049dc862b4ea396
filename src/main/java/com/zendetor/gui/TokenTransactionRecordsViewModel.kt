package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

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

}
