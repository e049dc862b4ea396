/*
 * Suspends while logging out the current wallet, which must be non-null.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

/**
 * Coroutine块 - 调用async函数
 */
suspend fun logoutCoroutine6() {
    WalletUtils.logout(ParticleWallet.wallet!!)
}
