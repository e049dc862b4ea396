/*
 * Settings click handler that opens the wallet adapter's account and security page and hides a
 * view. For Particle wallets it also resyncs the password status in the background.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.connect.common.IParticleConnectAdapter
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class SettingAccountSecurityLambda(private val activity: SettingActivity) : Lambda<Unit>(1), (View) -> Unit {
    /**
     * Throws NullPointerException if no wallet is set, and ClassCastException if its adapter is
     * not an IParticleConnectAdapter.
     */
    override fun invoke(view: View) {
        (WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as IParticleConnectAdapter).openAccountAndSecurity(
            SettingServiceCallback(activity))
        activity.binding.c.visibility = View.INVISIBLE
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            // Runs in the activity's lifecycle scope, so the sync is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch { PasswordStatusManager.syncPasswordStatus() }
        }
    }
}
