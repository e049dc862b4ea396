/*
 * Click handler that shows a bottom message sheet explaining slippage tolerance, using the
 * activity's fragment manager and string resources.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.bridge.PNBridgeActivity

class SlippageToleranceInfoLambda(
    private val activity: PNBridgeActivity,
) : (View) -> Unit {

    override fun invoke(v: View) {
        BottomSheetHelper.showMessageSheet(
            activity.supportFragmentManager,
            activity.getString(R.string.pn_slippage_tolerance_title),
            activity.getString(R.string.pn_slippage_tolerance_content)
        )
    }
}
