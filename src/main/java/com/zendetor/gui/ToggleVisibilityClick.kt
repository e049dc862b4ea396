/*
 * Toggles the dialog's w view. Hiding is instant and shows the down arrow; showing slides the view
 * in from the bottom and shows the up arrow.
 */
package com.zendetor.gui

import android.view.Gravity
import android.view.View
import androidx.transition.Slide
import androidx.transition.TransitionManager

class ToggleVisibilityClick(val dialog: GasSettingDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.binding.w.run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                dialog.binding.m.setImageResource(R.drawable.pn_ic_arrow_down)
            } else {
                // The transition has to begin before the visibility change, or the change would
                // not animate.
                TransitionManager.beginDelayedTransition(this, Slide(Gravity.BOTTOM))
                visibility = View.VISIBLE
                dialog.binding.m.setImageResource(R.drawable.pn_ic_arrow_up)
            }
        }
    }
}
