/*
 * Passes the current wallet to WalletUtils.logout; the !! throws NullPointerException when no
 * wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils

/**
 * 退出当前登录的钱包
 */
internal suspend fun logoutCurrentWallet() {
    WalletUtils.logout(ParticleWallet.getWallet()!!)
}
