/*
 * Handles a click by marking the controller's session handled, then either running the AA switch
 * task in the controller's lifecycle scope or approving the session directly.
 */
package com.zendetor.gui

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.zendetor.base.ParticleNetwork

import kotlinx.coroutines.launch

class AaModeClickAction(
    private val controller: AaModeController
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        controller.sessionHandled = true
        if (ParticleNetwork.isAAModeEnable()) {
            controller.lifecycleScope.launch {
                aaLaunchSwitchTask(controller)
            }
        } else {
            // use eoa directly
            controller.approveSession()
        }
    }
}
