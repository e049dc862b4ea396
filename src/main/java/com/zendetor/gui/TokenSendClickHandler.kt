/*
 * On click, routes to the token send screen with send parameters built from the fragment's token
 * address, an empty string and a zero BigInteger.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import java.math.BigInteger

class TokenSendClickHandler(private val fragment: WalletTokenDetailEvmFragment): (View) -> Unit {
    override fun invoke(sendImg: View) {
        // The token address is read when the click happens, not when the handler is built.
        PNRouter.build(RouterPath.TokenSend, WalletSendParams(
            fragment.tokenAddress,
            "",
            BigInteger.valueOf(0L)
        ))
            .navigation()
    }
}
