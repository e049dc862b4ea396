package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import java.math.BigDecimal

class BatchFeeVisibilityLambda(private val param: BatchSendTokenChoiceFragment) :
    Function1<Throwable?, Unit> {
    /**
     * The Throwable is ignored, and only targetAmount decides visibility.
     */
    override fun invoke(error: Throwable?) {
        // compareTo ignores scale, so 0.00 also counts as zero.
        if (param.targetAmount.compareTo(BigDecimal.valueOf(0L)) == 0) {
            param.binding.feeLayout.visibility = View.INVISIBLE
        } else {
            param.binding.feeLayout.visibility = View.VISIBLE
        }
    }

}
