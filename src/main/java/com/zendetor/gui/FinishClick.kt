/*
 * Click handler that closes the batch send confirmation screen by finishing its activity.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class FinishClick(val activity: BatchSendConfirmActivity) : (View) -> Unit
{
    override fun invoke(v: View) {
        activity.finish()
    }
}
