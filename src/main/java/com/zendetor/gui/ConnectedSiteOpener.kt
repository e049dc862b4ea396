/*
 * Click handler that opens ConnectedSiteActivity from the held SettingActivity and ignores the
 * clicked view.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

class ConnectedSiteOpener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        with(activity) {
            // An explicit Intent with no extras, built with the activity as its context.
            startActivity(
                Intent(
                    this,
                    ConnectedSiteActivity::class.java
                )
            )
        }
    }
}
