/*
 * On click, opens SwapTipsDialog through the swap activity's fragment manager with the price
 * impact title and explanation strings.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

internal class PriceImpactInfoClickHandler(private val activity: SwapActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        SwapTipsDialog.show(
            activity.supportFragmentManager,
            activity.getString(R.string.pn_price_impact_title),
            activity.getString(R.string.pn_price_impact_content)
        )
    }
}
