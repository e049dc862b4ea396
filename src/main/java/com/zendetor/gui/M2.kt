/*
 * Click handler for a connected-site row that opens a DisconnectDialog for its WalletConnect
 * session. It does nothing when the adapter has no listener.
 */
package com.zendetor.gui

import android.view.View
import com.walletconnect.sign.client.Sign

class SessionInfoClickListener(
    private val owner: ConnectedSiteAdapter,
    private val session: Sign.Model.Session
) : (View) -> Unit {
    override fun invoke(v: View) {
        val listener = owner.listener ?: return
        val disconnectDialog = DisconnectDialog()
        // Shows the site URL, falling back to the site name, or an empty string.
        disconnectDialog.message =
            (if (session.metaData?.url.isNullOrEmpty()) session.metaData?.name else session.metaData?.url)
                ?: ""
        disconnectDialog.session =
            DisconnectTarget(session, listener.activity)
        disconnectDialog.show(listener.activity.supportFragmentManager, "")
    }
}
