/*
 * Opens the bridge history screen and passes it the source chain's id as the "chainId" extra.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity

class OpenBridgeHistoryClickListener(private val activity: PNBridgeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The source chain must already be chosen; if it is null, the !! throws.
        val chainInfo = activity.fromData.chainInfo!!
        val intent = Intent(activity, PNBridgeHistoryActivity::class.java)
        intent.putExtra("chainId", chainInfo.id)
        activity.startActivity(intent)
    }
}
