package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TransInfo

/**
 * State of a Solana token's transaction list: the start and finish of a sync and the transaction
 * to open.
 */
class TransFilterViewModel : BaseViewModel() {
    val eventStart = SingleEventLiveData<Boolean>()
    val eventFinish = SingleEventLiveData<Boolean>()
    val refreshEvent = SingleEventLiveData<TransInfo>()
}
