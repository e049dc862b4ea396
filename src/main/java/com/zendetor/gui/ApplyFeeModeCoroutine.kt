package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlin.coroutines.cancellation.CancellationException

class ApplyFeeModeCoroutine(private val activity: SwapActivity, private val mode: FeeMode) {
    suspend fun run() {
        // Any failure other than cancellation, including an empty pendingList hitting the !!, ends in a long error toast
        // instead of propagating.
        try {
            ParticleNetwork.getAAService().quickSendTransaction(
                activity.pendingList!!,
                mode,
                SwapMessageSigner(
                    activity
                ),
                SwapSignCallback(activity)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
        }
    }
}
