package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

/**
 * A Kotlin extension function for loading tokens into a SwapActivity.
 * This function suspends the execution of the current coroutine until the loadTokens method is complete,
 * and then resumes the execution of the coroutine.
 */
suspend fun SwapActivity.swapActivityContinuation3() {
    // Returns only after loadTokens completes, in the caller's coroutine.
    loadTokens()
}
