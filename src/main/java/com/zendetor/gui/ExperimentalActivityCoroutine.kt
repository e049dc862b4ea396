package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity

/**
 * Flips AA mode from the experimental screen's switch. Turning it on checks that the wallets have
 * smart accounts (EnableAaModeAction turns it back off when none has); the switch and the list
 * then show the result.
 */
class ExperimentalActivityCoroutine(private val activity: ExperimentalActivity) {
    suspend fun load() {
        activity.aaModeEnabled = !activity.aaModeEnabled
        val service = ParticleNetwork.getAAService()
        if (activity.aaModeEnabled) {
            service.enableAAMode()
            EnableAaModeAction(activity)()
        } else {
            service.disableAAMode()
        }
        activity.refreshServiceList()
    }
}
