/*
 * Closes the whole host activity of the batch-send NFT choice fragment whenever it is invoked with
 * a view.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment

class BatchSendChoiceCloseListener(val fragment: BatchSendNFTChoiceFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
