/*
 * Completion handler that sets the batch fee row's visibility from the fragment's target amount;
 * the passed error is ignored.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import java.math.BigDecimal

class BatchFeeVisibilityLambda(private val fragment: BatchSendTokenChoiceFragment) :
    Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        // compareTo ignores scale, so 0.00 also counts as zero; INVISIBLE keeps the row's space.
        if (fragment.targetAmount.compareTo(BigDecimal.valueOf(0L)) == 0) {
            fragment.binding.feeLayout.visibility = View.INVISIBLE
        } else {
            fragment.binding.feeLayout.visibility = View.VISIBLE
        }
    }

}
