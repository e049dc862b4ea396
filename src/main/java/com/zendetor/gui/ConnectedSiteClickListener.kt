package com.zendetor.gui

import com.walletconnect.sign.client.Sign
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

/** Asks, in a DisconnectDialog, whether to disconnect the chosen site's session. */
class ConnectedSiteClickListener(private val site: ConnectedSiteActivity) : ConnectedSiteListener {
    override fun onDisconnect(session: Sign.Model.Session) {
        DisconnectDialog().apply {
            this.session = DisconnectTarget(session, site)
        }.show(site.supportFragmentManager, "javaClass")
    }
}
