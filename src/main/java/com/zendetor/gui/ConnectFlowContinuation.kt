package com.zendetor.gui

class ConnectFlowContinuation(private val owner: TokenTransactionRecordsViewModel) {
    /**
     * Checks whether the token of the owner's params has a token info row.
     */
    suspend fun resume() {
        owner.hasTokenInfo(owner.params!!.tokenAddress)
    }
}
