/*
 * Click handler that opens the terms-of-use page in a browser for the settings screen, ignoring
 * which view was clicked.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.setting.SettingActivity

class OpenTermsLambda(val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        BrowserUtils.loadURI(activity, Uri.parse("https://docs.wallet.example/resources/terms-and-conditions/terms-of-use"))
    }
}
