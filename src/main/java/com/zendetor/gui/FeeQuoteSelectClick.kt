/*
 * Click handler that sends the chosen fee quote back to the activity's caller as a result code and
 * then closes the activity. Gasless and native choices carry an empty intent. Any other type
 * attaches its fee quote as the ChoiceERC4337FeeQuoteInfo extra.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.utils.Constants

class FeeQuoteSelectClick(val fragment: AAFeeChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Needs at least one selected item, because first throws when no item is selected.
        val selectedFeeQuote = fragment.feeQuoteItems.first { it.isSelected }
        if (selectedFeeQuote?.feeQuoteType == FeeQuoteType.Gasless) {
            val intent = Intent()
            fragment.requireActivity().setResult(Constants.ChoiceERC4337Gasless, intent)
        } else if (selectedFeeQuote.feeQuoteType == FeeQuoteType.Native) {
            val intent = Intent()
            fragment.requireActivity().setResult(Constants.ChoiceERC4337NativePaid, intent)
        } else {
            val coin = selectedFeeQuote.erc4337FeeQuote
            val intent = Intent()
            intent.putExtra("ChoiceERC4337FeeQuoteInfo", coin)
            fragment.requireActivity().setResult(Constants.ChoiceERC4337TokenPaid, intent)
        }
        fragment.sendConfirmed = true
        fragment.requireActivity().finish()
    }
}
