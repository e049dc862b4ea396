/*
 * Click handler on the settings screen that opens the appearance activity through an explicit
 * intent, using the settings activity as the context.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity

/**
 * Implementing (View) -> Unit lets an instance be passed anywhere a Kotlin click lambda is
 * expected; it keeps a reference to the activity.
 */
class AppearanceClickAction(private val activity: SettingActivity) : (View) -> Unit {
    /**
     * Opens the appearance (theme) screen from settings.
     */
    override fun invoke(v: View) {
        activity.startActivity(Intent(activity, AppearenceActivity::class.java))
    }
}
