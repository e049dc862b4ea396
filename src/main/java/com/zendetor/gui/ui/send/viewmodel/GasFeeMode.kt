/*
 * Lists the gas fee choices; toString capitalises only the first letter of the constant name, so
 * standard prints as Standard.
 */
package com.zendetor.gui.ui.send.viewmodel

import java.util.Locale

enum class GasFeeMode {
    slow,
    standard,
    fastest,
    customize,
    none;

    override fun toString(): String {
        val text = super.toString()
        if (text.isNotEmpty()) {
            val firstLetter = text[0].toString().uppercase(Locale.ROOT)
            val otherLetters = text.substring(1)
            return firstLetter + otherLetters
        }
        return text
    }
}
