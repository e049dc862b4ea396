package com.zendetor.gui

import com.walletconnect.sign.client.Sign

// Disconnect callback that ignores its parameters.
object DisconnectHandler :(Sign.Params.Disconnect) -> Unit {
    /**
     * Running this has no effect; the disconnect result is discarded.
     */
    override fun invoke(disconnectedParams: Sign.Params.Disconnect) {

    }
}
