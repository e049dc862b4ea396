/*
 * Click handler that opens the token-choice screen for the bridge's source chain and sends the
 * picked token back through the activity's from-token result launcher.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class BridgeTokenChoiceClickListener(
    private val activity: PNBridgeActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.launcherFromTokenResult.launch(
            Intent(activity, PNBridgeTokenChoiceActivity::class.java).apply {
                // Throws when fromData has no chainInfo yet, so the click must come after a source
                // chain is set.
                putExtra("chainId", activity.fromData.chainInfo?.id!!)
                putExtra("showAllToken", false)
            }
        )
    }
}
