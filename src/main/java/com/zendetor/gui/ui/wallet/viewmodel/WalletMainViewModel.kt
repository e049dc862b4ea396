/*
 * Keeps a top-level flag that `setSchemeComeIn` sets, `isSchemeComeIn` reads and
 * `resetSchemeComeIn` clears, plus view model state for the wallet main screen.
 * `WalletConnectDialogActivity` reads the flag and clears it when it is destroyed.
 */
@file:JvmName("WalletMainViewModelKt")

package com.zendetor.gui.ui.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.BaseViewModel
import com.zendetor.gui.SingleEventLiveData
import com.zendetor.gui.walletCheckCoroutine
import kotlinx.coroutines.launch

/**
 * Top-level, so one value is shared by every caller in the process, with no synchronization around
 * reads and writes.
 */
private var schemeComeIn: Boolean = false

fun isSchemeComeIn(): Boolean = schemeComeIn

fun setSchemeComeIn() {
    schemeComeIn = true
}

fun resetSchemeComeIn() {
    schemeComeIn = false
}

class WalletMainViewModel: BaseViewModel() {

    /**
     * Observes the stored key-value row through `DBService.kvDao`, so observers are updated
     * whenever that row changes.
     */
    var isSetPwd: LiveData<KeyValue> = DBService.kvDao.liveDataHasSetPaymentPassword()

    var noWalletReturnToLogin: Boolean? = false

    var isWalletConnectInit: Boolean = false

    var display = 0

    /**
     * Launches `walletCheckCoroutine` in `viewModelScope`, so the check is cancelled if the view
     * model is cleared before it finishes.
     */
    fun updateSecurityStatus(callback: () -> Unit) {
        viewModelScope.launch { walletCheckCoroutine(callback) }
    }

    var loadingStatus = SingleEventLiveData<Boolean>()
}
