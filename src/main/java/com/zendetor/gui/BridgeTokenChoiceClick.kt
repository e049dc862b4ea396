/*
 * Opens the token choice screen for a bridge, but only when the source side has token rates and
 * the destination chain is known. It passes the destination chain id and showAllToken set to true,
 * and returns the pick through the activity's launcherToTokenResult.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class BridgeTokenChoiceClick(private val activity: PNBridgeActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.fromData.tokenInfoJoinSplTokenRates?.let {
            activity.toData?.chainInfo?.let {
                val chainId = activity.toData?.chainInfo?.id!!
                val intent =
                    Intent(activity, PNBridgeTokenChoiceActivity::class.java)
                intent.putExtra("chainId", chainId)
                intent.putExtra("showAllToken", true)
                activity.launcherToTokenResult.launch(intent)
            }
        }
    }
}
