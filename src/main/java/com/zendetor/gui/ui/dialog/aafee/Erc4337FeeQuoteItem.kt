/*
 * Pairs a fee quote type with its optional quote and with mutable flags for selection and whether
 * it can be chosen.
 */
package com.zendetor.gui.ui.dialog.aafee

import com.zendetor.base.data.FeeQuote
import com.zendetor.gui.FeeQuoteType

data class Erc4337FeeQuoteItem(
    val feeQuoteType: FeeQuoteType,
    val erc4337FeeQuote: FeeQuote?,
    var isSelected: Boolean = false,
    var supportChoice: Boolean = true
)
