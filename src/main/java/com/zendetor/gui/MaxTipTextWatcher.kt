/*
 * Validates the max-tip field in the gas-setting dialog after each edit. It refreshes the dialog's
 * total, checks the value against the dialog's low and high bounds to show or hide an error line,
 * then refreshes the save button and switches the dialog to customize mode.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class MaxTipTextWatcher(
    private val owner: GasSettingDialog,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        owner.updateMaxTipTotal()
        val fee =
            TextFieldUtils.getTextOrDefault(owner.binding.etMaxTipGwei, "0").toDouble()

        // The low bound is strict, so a value exactly equal to lowMaxFee is accepted.
        if (fee < owner.lowMaxFee) {
            owner.binding.tvMaxTipError.text = owner.context.getString(
                R.string.pn_tip_max_error_min,
            )
            owner.binding.tvMaxTipError.visibility = View.VISIBLE
            owner.maxTipInvalid = true
        } else if (fee > owner.highMaxFee) {
            owner.binding.tvMaxTipError.text = owner.context.getString(
                R.string.pn_tip_max_error_max,
            )
            owner.binding.tvMaxTipError.visibility = View.VISIBLE
            owner.maxTipInvalid = false
        } else {
            owner.binding.tvMaxTipError.visibility = View.INVISIBLE
            owner.maxTipInvalid = false
        }

        // Runs after maxTipInvalid is set, so the save button sees the result of this edit.
        owner.updateSaveButton()
        if (fee < 0) {
            // setText triggers this watcher again with "0", which is not negative, so the reset
            // runs only once.
            owner.binding.etMaxTipGwei.setText("0")
        }
        owner.setCustomizeMode()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit
}
