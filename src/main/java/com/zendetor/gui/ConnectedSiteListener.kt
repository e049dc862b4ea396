package com.zendetor.gui

import com.walletconnect.sign.client.Sign

/** Told when the user asks to disconnect a connected site's session. */
interface ConnectedSiteListener {
    fun onDisconnect(session: Sign.Model.Session)
}
