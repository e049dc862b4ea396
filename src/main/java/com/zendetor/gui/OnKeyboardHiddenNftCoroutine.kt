package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Brings back the NFT choice screen's action card 100 ms after the keyboard hides.
 */
class OnKeyboardHiddenNftCoroutine(val fragment: BatchSendNFTChoiceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        fragment.binding.pn.visibility = View.VISIBLE
    }
}
