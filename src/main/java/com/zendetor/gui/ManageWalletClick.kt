package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

/**
 * This class represents a click listener for the 'Manage Wallet' item in a Settings activity.
 * It creates an intent to launch the ManageWalletActivity, allowing users to manage their wallets.
 *
 * @param activity The SettingActivity that contains the 'Manage Wallet' item.
 */
class ManageWalletClick(private val activity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(activity, ManageWalletActivity::class.java)
        // From settings, ManageWalletActivity always gets the "canEdit" extra as true.
        intent.putExtra("canEdit", true)
        activity.startActivity(intent)
    }
}
