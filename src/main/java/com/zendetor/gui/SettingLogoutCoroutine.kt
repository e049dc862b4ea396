/*
 * Logs out the current wallet, then finishes the settings activity; throws before logging out if
 * no wallet is set.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope

class SettingLogoutCoroutine(private val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WalletUtils.logout(ParticleWallet.wallet!!)
        activity.finish()
    }
}
