/*
 * Closes the slippage dialog and reports the chosen percentage as a string to its onConfirm
 * callback.
 */
package com.zendetor.gui

import android.view.View

class SlippageSelectListener(private val slippageDialog: SwapChoiceDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is dismissed before the selection is read.
        slippageDialog.dismissAllowingStateLoss()
        val checkedRadioButtonId = slippageDialog.binding.radioGroup.checkedRadioButtonId
        // If no listed button is checked, no value is reported, and nothing is reported while
        // onConfirm is null.
        when (checkedRadioButtonId) {
            R.id.rb1 -> {
                slippageDialog.onConfirm?.invoke("0.5")
            }

            R.id.rb2 -> {
                slippageDialog.onConfirm?.invoke("1")
            }

            R.id.rb3 -> {
                slippageDialog.onConfirm?.invoke("1.5")
            }

            R.id.rb4 -> {
                slippageDialog.onConfirm?.invoke("3")
            }
        }
    }
}
