/*
 * Acts as an error handler that ignores the Throwable, which may be null. Each call only makes a
 * tap on the layout close the activity.
 */
package com.zendetor.network

import android.view.View
import android.widget.RelativeLayout
import com.zendetor.network.controller.WebActivity

class CloseButtonBinder(
    private val layout: RelativeLayout,
    private val activity: WebActivity
) : (Throwable?) -> Unit {
    /**
     * Every call rebinds the same listener, replacing any earlier one on the layout.
     */
    override fun invoke(error: Throwable?) {
        bindCloseClick()
    }

    private fun bindCloseClick() {
        layout.setOnClickListener { onCloseClick(activity, it) }
    }

    companion object {
        fun onCloseClick(activity: WebActivity, view: View) {
            activity.finish()
        }
    }
}
