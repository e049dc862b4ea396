/*
 * Watches the bridge screen's from-token amount field. After each edit, it checks the entered
 * amount against the token balance and updates the fiat estimate. It also clears the approval
 * button, the pending transaction and the to-token amounts, since they no longer match the input.
 * Nothing happens while fromData has no token-with-rate info.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.PNBridgeActivity

internal class PNBridgeAmountWatcher(private val activity: PNBridgeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val fromTokenUI = (activity.fromData.tokenInfoJoinSplTokenRates)?:return
        val amountNum = TextFieldUtils.getTextOrDefault(activity.binding.etFromTokenAmount, "")
        // A lone "." is rewritten to "0." with the cursor at the end. setText fires this watcher
        // again with "0.", which then takes the else branch.
        if (amountNum == ".") { // Input one "."
            activity.binding.etFromTokenAmount.setText("0.")
            activity.binding.etFromTokenAmount.setSelection(activity.binding.etFromTokenAmount.text.length) // Move cursor to the end
        } else {
            if (amountNum.isNotEmpty()) {
                // Passing through Double normalises the text, so "1.50" becomes 1.5; text that
                // does not parse as a number throws here.
                val decimalValue = amountNum.toDouble().toString().toBigDecimal()
                val inputInBaseUnit = EthUtils.formatUnits(fromTokenUI.tokenInfo.amount, fromTokenUI.tokenInfo.decimals)
                // Only amounts strictly above the balance converted by formatUnits with the
                // token's decimals are flagged; an amount equal to the balance passes.
                val check = decimalValue > inputInBaseUnit
                if (check) { // Insufficient balance
                    activity.binding.tvInsufficientBalance.visibility = View.VISIBLE
                } else {
                    activity.binding.tvInsufficientBalance.visibility = View.INVISIBLE
                }
                // rate
                val rate: Double = fromTokenUI.rate ?: 0.0
                // Fiat value update
                activity.binding.tvFromTokenFiatValue.text =
                    NumberFormatter.formatDouble(amountNum.toDouble() * rate,"\u2248" + ParticleNetwork.getFiatCoin().symbol, "",3)
            } else {
                // Empty input hides the warning and shows a zero fiat value.
                activity.binding.tvInsufficientBalance.visibility = View.INVISIBLE
                activity.binding.tvFromTokenFiatValue.text =
                    "\u2248" + ParticleNetwork.getFiatCoin().symbol + "0 "
            }

            // update approve visibility
            activity.hideApproveButton()
            // update tx request
            activity.transaction = null
            // Clear toTokenUI
            activity.toData?.let {
                // The to-side amounts are blanked because they belong to the old input; the
                // cleared object is then assigned back to the activity's toData.
                it.uiAmount = ""
                it.uiAmountUsd = ""
                activity.toData = it
            }
        }
    }
}
