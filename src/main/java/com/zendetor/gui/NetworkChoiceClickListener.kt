/*
 * Opens the network picker for the bridge's source side, and the chosen network comes back through
 * the activity's result launcher.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity

class NetworkChoiceClickListener(val activity: PNBridgeActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.launcherFromNetworkResult.launch(
            Intent(
                activity,
                PNBridgeNetworkChoiceActivity::class.java
            )
                .putExtra(
                    "selectedChainId",
                    (activity.fromData?.chainInfo?.id ?: -1L)
                )
                .putExtra("hiddenChainId", -1L)
        )
    }
}
