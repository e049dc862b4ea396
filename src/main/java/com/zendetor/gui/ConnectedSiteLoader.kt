/*
 * Queries the sign client for its active sessions, then tells the connected-site activity to
 * reload its list.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.walletconnect.sign.client.SignClient

class ConnectedSiteLoader(private val activity: ConnectedSiteActivity) {
    fun load() {
        SignClient.getListOfActiveSessions()
        activity.loadConnectedSites()
    }
}
