/*
 * Click handler that starts the hidden-token activity from the token search screen without
 * finishing the search activity.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenClickListener(val activity: WalletSearchTokensActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, HiddenTokenActivity::class.java))
    }
}
