/*
 * Writes a token's amount, formatted with the given decimals, into a TextView; if formatting
 * throws, the exception is printed and the text stays unchanged.
 */
package com.zendetor.gui

import android.widget.TextView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

object TokenAmountBinder {
    fun setTokenAmountText(textview: TextView, tokenJoin: TokenInfoJoinSplTokenRates, decimals: Int) {
        try {
            val amountText = NumberFormatter.formatTokenJoin(tokenJoin, "", decimals)
            textview.setText(amountText)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
