/*
 * One token row: the entered amount and its maximum, both kept as display strings, plus the joined
 * token and rate record.
 */
package com.zendetor.gui.ui.batch_operate

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

data class BatchSendTokenInfo(
    var uiAmount: String,
    var uiAmountMax: String,
    val tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates
)
