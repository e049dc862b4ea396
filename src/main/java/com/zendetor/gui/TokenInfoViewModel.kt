package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/**
 * State of the token choice screen: the chain whose tokens are listed (-1 is the current chain),
 * the token picked from the search results and the token picked from the chain's token list.
 */
class TokenInfoViewModel : BaseViewModel() {
    var chainId: Long = -1
    val token = SingleEventLiveData<TokenInfoJoinSplTokenRates>()
    val selectedToken = SingleEventLiveData<SplTokenJoinTokenInfoRate>()
}
