/*
 * Opens the fixed privacy-policy address in a browser through BrowserUtils from the settings
 * screen; the clicked view is unused.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.setting.SettingActivity

class PrivacyPolicyClickListener(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val uri = Uri.parse("https://docs.example/resources/terms-and-conditions/privacy-policy")
        BrowserUtils.loadURI(activity, uri)
    }
}
