/*
 * Queries the EVM bridge-status endpoint for a signed bridge transaction, then closes the loading
 * dialog, shows a success toast and finishes the activity.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.SignOutput
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

@Suppress("FunctionName")
suspend fun BridgeStatusCheckLambda(
    signOutput: SignOutput?, activity: PNBridgeActivity
) {
    try {
        ParticleNetwork.evm.particleBridgeStatus(
            signOutput!!.signature!!, activity.fromData.chainInfo!!.id
        )
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs whether the status call returned or threw, including when a null signature or chain
        // info trips the !! checks.
        LoadingDialog.hide()
        ToastyUtil.showSuccess(activity.getString(R.string.pn_success))
        activity.finish()
    }
}
