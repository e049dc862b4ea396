/*
 * Toggles select-all on the batch send token list. Selecting sets each token's uiAmount to its
 * uiAmountMax, and deselecting sets it to "0". The list is then resubmitted, and an event is
 * posted so the choice button status refreshes.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment

import org.greenrobot.eventbus.EventBus

class BatchSendSelectAllClick(
    private val fragment: BatchSendTokenChoiceFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (!fragment.allSelected) {
            fragment.allSelected = true
            fragment.showChecked()
            // map with also changes the existing token objects in place and returns them, so the
            // resubmitted list holds the same instances.
            val nonSelectedAll = fragment.adapter.data.map {
                it.also { token ->
                    token.uiAmount = token.uiAmountMax
                }
            }
            fragment.adapter.setList(nonSelectedAll)
        } else {
            fragment.allSelected = false
            fragment.showUnchecked()
            val nonUnSelectedAll = fragment.adapter.data.map {
                it.also { token ->
                    token.uiAmount = "0"
                }
            }
            fragment.adapter.setList(nonUnSelectedAll)
        }
        // notify listeners to update the choice button status
        EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
    }

}
