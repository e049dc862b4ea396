package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/**
 * State of the wallet's token list: the start and finish events of a token sync, and the token row
 * the user tapped.
 */
class TokenViewModel : BaseViewModel() {
    val hasData = SingleEventLiveData<String>()
    val returnHandleReqIdCache = SingleEventLiveData<String>()
    val tokenLiveData = SingleEventLiveData<TokenInfoJoinSplTokenRates>()
}
