/*
 * Builds the Intent that opens SwapActivity. The swap config is attached as the KEY_TOKENADDRESS
 * extra only when it is not null.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig

object SwapIntentFactory {
    fun createSwapIntent(context: Context, swapConfig: SwapConfig?): Intent {
        if (swapConfig != null) {
            if (!TextUtils.isEmpty(swapConfig.fromTokenUIAmount)) {
                var fromTokenUIAmount = swapConfig.fromTokenUIAmount.toDouble()
            }
        }
        val intent = Intent(context, SwapActivity::class.java)
        if (swapConfig != null) {
            intent.putExtra("KEY_TOKENADDRESS", swapConfig)
        }
        return intent
    }
}
