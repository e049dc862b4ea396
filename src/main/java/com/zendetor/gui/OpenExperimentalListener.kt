/*
 * Click handler that starts ExperimentalActivity from the given settings activity, whichever view
 * was clicked.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity

class OpenExperimentalListener(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(Intent(activity, ExperimentalActivity::class.java))
    }
}
