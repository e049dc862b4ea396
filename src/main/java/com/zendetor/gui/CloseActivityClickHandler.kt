/*
 * Finishes the hosting activity on click, which closes the whole screen, not just this fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment

class CloseActivityClickHandler(private val fragment: BatchSendTokenChoiceFragment): (View) -> Unit {
    override fun invoke(backView: View) {
        fragment.requireActivity().finish()
    }
}
