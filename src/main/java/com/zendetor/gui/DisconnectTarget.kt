package com.zendetor.gui

import com.walletconnect.sign.client.Sign
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

/** The session a DisconnectDialog ends, and the site list that reloads afterwards. */
class DisconnectTarget(val session: Sign.Model.Session, val site: ConnectedSiteActivity)
