package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.setting.SettingActivity

class ContactUsClickAction(private val activity: SettingActivity) : (View) -> Unit {
    /**
     * Opens the wallet's docs site, under which the privacy and terms pages stand, from settings.
     */
    override fun invoke(v: View) {
        BrowserUtils.loadURI(activity, Uri.parse("https://docs.wallet.example"))
    }
}
