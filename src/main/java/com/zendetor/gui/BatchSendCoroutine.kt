/*
 * Starts a quick send of the confirm screen's batch items through the AA service, with the chosen
 * fee mode, a new signer and a callback bound to the activity.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil

suspend fun batchSend(activity: BatchSendConfirmActivity, mode: FeeMode) {
    try {
        ParticleNetwork.getAAService().quickSendTransaction(
            activity.items!!,
            mode,
            BatchSendMessageSigner(),
            BatchSendCallback(activity),
        )
    } catch (e: Exception) {
        // Exceptions thrown by the call are printed, then shown to the user as a long error toast.
        e.printStackTrace()
        ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
    }
}
