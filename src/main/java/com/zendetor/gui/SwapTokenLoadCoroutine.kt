/*
 * Coroutine body that asks the swap activity's view model to load the rate for the given token's
 * address.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import kotlinx.coroutines.CoroutineScope

class SwapTokenLoadCoroutine(private val activity: SwapActivity, private val tokenInfo: SwapTokenInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loadRate(tokenInfo.address)
    }
}
