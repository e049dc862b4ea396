package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

/**
 * Opens the swap screen with this token as the one to swap from.
 */
internal class SwapClickListener(private val fragment: WalletTokenDetailSolFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        PNRouter.navigatorSwap(SwapConfig(fromTokenAddress = fragment.tokenAddress))
    }
}
