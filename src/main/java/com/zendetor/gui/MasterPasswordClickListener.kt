/*
 * Handles the master-password entry on the settings screen. A disconnected auth adapter leads to
 * logout and finishing the screen. Otherwise the user's security account decides between changing
 * an existing password and forcing a new one to be set.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class MasterPasswordClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws if no wallet is set or if its adapter is not an AuthCoreAdapter.
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) as AuthCoreAdapter
        if (!adapter.isConnected) {
            activity.lifecycleScope.launch {
                SettingLogoutTask(activity).logoutAndFinish()
            }
        } else {
            val userInfo = adapter.userInfo
            val hasSetMasterPassword =
                userInfo?.securityAccount?.hasSetMasterPassword == true
            if (hasSetMasterPassword) {
                adapter.changeMasterPassword(ToastErrorCallback())
            } else {
                adapter.setMasterPassword(ToastErrorCallback(), forceSet = true)
            }
        }
    }
}
