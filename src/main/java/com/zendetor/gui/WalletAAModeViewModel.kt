package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class WalletAAModeViewModel(): BaseViewModel() {
    val chosenWallet = SingleEventLiveData<WalletInfo>()
    val aaModeResult = MutableLiveData<Any>()
    /**
     * Suspends until WalletUtils finishes, so call it from a coroutine.
     */
    suspend fun syncAAMode(info: WalletInfo) = WalletUtils.startOrSyncAAMode(info)

    /** Stores [walletInfo]'s changed names. */
    fun updateWallet(walletInfo: WalletInfo) {
        viewModelScope.launch { DBService.walletInfoDao.updateWallet(walletInfo) }
    }

    /** Makes [walletInfo] the current wallet; aaModeResult then carries it to the screens. */
    fun selectWallet(walletInfo: WalletInfo) {
        viewModelScope.launch {
            ParticleWallet.setWallet(walletInfo)
            aaModeResult.value = walletInfo
        }
    }

    /** Logs [walletInfo] out (a neighbour becomes current if it was); aaModeResult then carries it. */
    fun deleteWallet(walletInfo: WalletInfo) {
        viewModelScope.launch {
            WalletUtils.logout(walletInfo)
            aaModeResult.value = walletInfo
        }
    }
}
