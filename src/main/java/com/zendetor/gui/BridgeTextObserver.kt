package com.zendetor.gui

import com.zendetor.gui.ui.bridge.PNBridgeActivity

class BridgeTextObserver(
    private val expected: CharSequence,
    private val activity: PNBridgeActivity,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Only a changed value rewrites the field and fetches a new quote.
        if (expected != input) {
            activity.binding.inputText.setText(input)
            activity.fetchQuote()
        }
    }
}
