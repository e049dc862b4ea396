/*
 * Logs out the current wallet, then closes settings; with no wallet, the !! throws first.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils

class SettingLogoutTask(private val activity: SettingActivity) {
    suspend fun logoutAndFinish() {
        WalletUtils.logout(ParticleWallet.getWallet()!!)
        activity.finish()
    }
}
