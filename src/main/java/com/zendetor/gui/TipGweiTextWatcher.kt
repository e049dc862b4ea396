/*
 * Validates the tip (priority fee) field of GasSettingDialog after each edit and then refreshes
 * the dialog's total, save button and mode.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zendetor.base.ParticleNetwork

class TipGweiTextWatcher(private val owner: GasSettingDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        owner.updateTipTotal()
        // The range checks run only on chains that support EIP-1559; on other chains only
        // updateTipTotal runs.
        if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            // Empty text is read as "0". A value below lowPriorityFee shows the minimum error and
            // sets tipInvalid, while a value above highPriorityFee shows the maximum error with
            // tipInvalid left false.
            val priorityFee = TextFieldUtils.getTextOrDefault(owner.binding.etTipGwei, "0").toDouble()
            if (priorityFee < owner.lowPriorityFee) {
                owner.binding.tvTipError.text =
                    owner.context.getString(R.string.pn_tip_normal_error_min)
                owner.binding.tvTipError.visibility = View.VISIBLE
                owner.tipInvalid = true
            } else if (priorityFee > owner.highPriorityFee) {
                owner.binding.tvTipError.text =
                    owner.context.getString(R.string.pn_tip_normal_error_max)
                owner.binding.tvTipError.visibility = View.VISIBLE
                owner.tipInvalid = false
            } else {
                owner.binding.tvTipError.visibility = View.INVISIBLE
                owner.tipInvalid = false
            }
            owner.updateSaveButton()
            // A negative value is replaced with "0", and setText fires this watcher again with the
            // new text.
            if (priorityFee < 0) {
                owner.binding.etTipGwei.setText("0")
            }
            owner.setCustomizeMode()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
