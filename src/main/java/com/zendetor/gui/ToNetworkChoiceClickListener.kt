/*
 * Opens the bridge's network choice screen for a result when the bound view is clicked.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity

class ToNetworkChoiceClickListener(private val activity: PNBridgeActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.launcherToNetworkResult.launch(
            Intent(activity, PNBridgeNetworkChoiceActivity::class.java).apply {
                // -1L is sent when no chain is set on that side.
                putExtra("selectedChainId", activity.toData?.chainInfo?.id ?: -1L)
                // The from-side chain id goes under hiddenChainId.
                putExtra("hiddenChainId", activity.fromData?.chainInfo?.id ?: -1L)
            })
    }

}
