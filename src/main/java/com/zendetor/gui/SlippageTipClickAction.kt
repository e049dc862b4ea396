package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

/**
 * Any click opens the slippage tolerance explanation dialog; the clicked view is not used.
 */
class SlippageTipClickAction(private val activity: SwapActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        SwapTipsDialog.show(
            activity.supportFragmentManager,
            activity.getString(R.string.pn_slippage_tolerance_title),
            activity.getString(R.string.pn_slippage_tolerance_content)
        )
    }
}
