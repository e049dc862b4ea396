/*
 * Click handler that opens the currency unit screen from the settings activity. It does not ask
 * for a result back.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity

class SettingCurrencyClickListener(val activity: SettingActivity) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.startActivity(
            Intent(activity, CurrencyUnitActivity::class.java)
        )
    }
}
