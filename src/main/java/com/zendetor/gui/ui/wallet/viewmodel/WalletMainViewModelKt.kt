@file:JvmName("WalletMainViewModelKt")

package com.zendetor.gui.ui.wallet.viewmodel

/**
 * Process-wide flag shared by all callers; WalletConnectDialogActivity clears it in onDestroy.
 */
private var schemeComeIn: Boolean = false

fun isSchemeComeIn(): Boolean = schemeComeIn

fun setSchemeComeIn() {
    schemeComeIn = true
}

fun resetSchemeComeIn() {
    schemeComeIn = false
}
