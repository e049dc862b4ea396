/*
 * Click handler that opens the token send route with the fragment's token address, an empty string
 * and a zero BigInteger as send parameters.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import java.math.BigInteger

internal class TokenSendClickListener(private val fragment: WalletTokenDetailSolFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // The fragment's tokenAddress is read at click time, not when the listener is built.
        PNRouter.build(
            RouterPath.TokenSend, WalletSendParams(
                fragment.tokenAddress,
                "",
                BigInteger.valueOf(0L)
            )
        ).navigation()
    }
}
