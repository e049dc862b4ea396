package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.utils.WalletUtils

class WalletAAModeViewModel(): BaseViewModel() {
    val walletHelper = SingleEventLiveData<Any>()
    val aaModeResult = MutableLiveData<Any>()
    /**
     * Suspends until WalletUtils finishes, so call it from a coroutine.
     */
    suspend fun syncAAMode(info: WalletInfo) = WalletUtils.startOrSyncAAMode(info)
}
