/*
 * Opens AddCustomTokenActivity through the search activity's launcherResult, so the result that
 * activity sets reaches the launcher's callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

class SearchTokensAddClickListener(private val activity: WalletSearchTokensActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.launcherResult.launch(Intent(activity, AddCustomTokenActivity::class.java))
    }
}
