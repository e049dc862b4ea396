/*
 * Click handler for the settings screen that ignores the clicked view and starts LanguageActivity
 * from the settings activity.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity

class SettingLanguageClickListener(
    private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        activity.startActivity(
            Intent(
                activity, LanguageActivity::class.java
            )
        )
    }
}
