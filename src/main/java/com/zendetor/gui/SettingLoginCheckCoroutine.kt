/*
 * Shows the settings view c only when the current wallet is a Particle wallet and not every
 * password has been set. In every other case c is made invisible, which keeps its layout space.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity

class SettingLoginCheckCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        if (!WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            activity.binding.c.visibility = View.INVISIBLE
            return
        }

        val hasAll = PasswordStatusManager.hasAllPasswordsSet()
        if (!hasAll) {
            activity.binding.c.visibility = View.VISIBLE
        } else {
            activity.binding.c.visibility = View.INVISIBLE
        }
    }
}
