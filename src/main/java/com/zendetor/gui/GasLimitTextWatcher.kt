/*
 * On every edit, checks the gas limit text against the owner dialog's gasLimit as a minimum and
 * sets the error label and limitInvalid. It then has the dialog recompute its totals and save
 * button and switch to customize mode.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

// Checks the entered gas limit against the minimum and refreshes the dialog
class GasLimitTextWatcher(
    private val edit: EditText,
    private val owner: GasSettingDialog
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        val value = TextFieldUtils.getTextOrDefault(edit, "0").toDouble()
        // For example, gasLimit 21000 and input 20000 show an error quoting "21000" and set
        // limitInvalid.
        if (value < owner.gasLimit) {
            owner.binding.gasLimitError.text = edit.context.getString(R.string.pn_gas_limit_error, owner.gasLimit.toInt().toString())
            owner.binding.gasLimitError.isVisible = true
            owner.limitInvalid = true
        } else {
            // isInvisible hides the label but keeps its layout space.
            owner.binding.gasLimitError.isInvisible = true
            owner.limitInvalid = false
        }
        owner.updateTipTotal()
        owner.updateMaxTipTotal()
        owner.updateSaveButton()
        // Negative input resets the field only after the totals were computed from the negative
        // value.
        if (value < 0.0) {
            owner.binding.gasLimitInput.setText("0")
        }
        owner.setCustomizeMode()
    }

}
