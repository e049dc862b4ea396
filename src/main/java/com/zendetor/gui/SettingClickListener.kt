/*
 * Starts the settings activity when clicked from the wallet main screen; the clicked view is
 * ignored.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

/**
 * Opens the wallet's settings.
 */
class SettingClickListener(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        fragment.startActivity(Intent(fragment.requireContext(), SettingActivity::class.java))
    }
}
