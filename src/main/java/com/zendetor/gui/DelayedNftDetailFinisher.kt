/*
 * Waits one second, then posts FinishNftDetail on the default EventBus.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class DelayedNftDetailFinisher {
    suspend fun finish() {
        delay(1000)
        EventBus.getDefault().post(FinishNftDetail())
    }
}
