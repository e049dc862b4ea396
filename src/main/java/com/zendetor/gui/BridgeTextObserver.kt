/*
 * Copies an observed value into the bridge slippage field and refetches the quote, unless it
 * equals the expected text.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.PNBridgeActivity

class BridgeTextObserver(
    private val expected: CharSequence,
    private val activity: PNBridgeActivity,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        if (expected != input) {
            activity.binding.tvSlippage.text = input as String?
            activity.fetchQuote()
        }
    }
}
