package com.zendetor.gui

import android.view.View
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import org.greenrobot.eventbus.EventBus

/**
 * The NFT choice screen's select-all toggle: the first tap sets every NFT to its whole balance,
 * the next one back to 0.
 */
class SelectAllClickListener(private val fragment: BatchSendNFTChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.allSelected = !fragment.allSelected
        if (fragment.allSelected) fragment.showChecked() else fragment.showUnchecked()
        fragment.adapter.data.forEach { it.uiAmount = if (fragment.allSelected) it.uiAmountMax else 0 }
        fragment.adapter.setList(fragment.adapter.data.toList())
        EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
    }
}
