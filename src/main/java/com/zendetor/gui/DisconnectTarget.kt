package com.zendetor.gui

import com.walletconnect.sign.client.Sign
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

/** The connected dApp session a DisconnectDialog ends, and the connected-sites screen it was opened from. */
class DisconnectTarget(val session: Sign.Model.Session, val site: ConnectedSiteActivity)
