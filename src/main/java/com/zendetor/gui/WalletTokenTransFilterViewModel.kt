package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * State of an EVM token's transaction list: the transaction to open.
 */
class WalletTokenTransFilterViewModel : BaseViewModel() {
    val transDetailEvent = SingleEventLiveData<TransInfoEvm>()
}
