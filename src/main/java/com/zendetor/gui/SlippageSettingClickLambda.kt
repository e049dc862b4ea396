/*
 * Click handler that opens a SwapChoiceDialog seeded under "KEY" with the current slippage text,
 * and sets its confirm callback to a SwapTitleLambda bound to the activity.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View

import com.zendetor.gui.ui.swap.SwapActivity

class SlippageSettingClickLambda(
    private val activity: SwapActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        val fragmentManager = activity.supportFragmentManager
        val value: String = activity.binding.tvSlippage.getText().toString()
        val dialog = SwapChoiceDialog()
        val bundle = Bundle()
        bundle.putString("KEY", value)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "javaClass")
        dialog.onConfirm = SwapTitleLambda(activity)
    }
}
