/*
 * Click handler for a token row that opens the transaction records screen, passing the token's
 * address as its only parameter.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams

internal object TokenRecordsClickAction : (TokenInfoJoinSplTokenRates) -> Unit {
    override fun invoke(tokenJoin: TokenInfoJoinSplTokenRates) {
        PNRouter.build(
            RouterPath.TokenTransactionRecords,
            TokenTransactionRecordsParams(tokenJoin.tokenInfo.address)
        ).navigation()
    }
}
