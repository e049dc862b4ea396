/*
 * Click handler that sets the "no fee quote chosen" result on the fee-choice fragment's activity
 * before finishing it.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.utils.Constants

class CloseResultClick(private val fragment: AAFeeChoiceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        fragment.requireActivity().setResult(Constants.ChoiceERC4337FeeQuotesNO, intent)
        fragment.requireActivity().finish()
    }
}
