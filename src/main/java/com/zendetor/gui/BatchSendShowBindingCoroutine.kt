/*
 * Coroutine body that shows the source-token popup card on the batch-send token choice screen
 * after a 100 ms delay.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BatchSendShowBindingCoroutine(val fragment: BatchSendTokenChoiceFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        fragment.binding.cvPopSrcToken.visibility = View.VISIBLE
    }
}
