/*
 * Error handler that calls the swap activity's doSwap for any error, even null.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity

class SwapErrorHandler(private val activity: SwapActivity) :
    Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        activity.doSwap()
    }

}
