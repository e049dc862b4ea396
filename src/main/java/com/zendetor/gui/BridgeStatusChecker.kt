/*
 * Queries the EVM API for a transaction's bridge status, then hides the loading dialog, shows a
 * success toast and closes the bridge activity.
 */
package com.zendetor.gui

import com.zendetor.api.getEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class BridgeStatusChecker(private val activity: PNBridgeActivity, private val txHash: String?) {

    suspend fun checkStatus() {
        try {
            getEvm(ParticleNetwork).particleBridgeStatus(
                txHash!!,
                activity.fromData.chainInfo!!.id
            )
        } catch (ex: Exception) {
            // Failures, including a null txHash or chain info, are only logged, and the finally
            // block runs either way.
            ex.printStackTrace()
        } finally {
            LoadingDialog.hide()
            ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
            activity.finish()
        }
    }
}
