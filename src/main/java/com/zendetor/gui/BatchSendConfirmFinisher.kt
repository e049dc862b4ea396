/*
 * Coroutine body that waits 500 ms and then finishes the given batch-send confirm activity;
 * cancelling the scope during the delay skips the finish.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BatchSendConfirmFinisher(
            private val activity: BatchSendConfirmActivity,
        ): suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                delay(500L)
                this.activity.finish()
            }
        }
