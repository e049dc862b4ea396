package com.zendetor.gui

class ConnectFlowContinuation(private val owner: TokenTransactionRecordsViewModel) {
    /**
     * Calls hasTokenInfo with null, so no token info is passed on.
     */
    suspend fun resume() {
        owner.hasTokenInfo(null)
    }
}
