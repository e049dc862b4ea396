/*
 * On a WalletConnect disconnect event, reloads the connected-site list in a coroutine tied to the
 * activity's lifecycle. The disconnect params are not read.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.walletconnect.sign.client.Sign
import kotlinx.coroutines.launch

class DisconnectSiteListener(private val activity: ConnectedSiteActivity) : (Sign.Params.Disconnect) -> Unit {

    override fun invoke(params: Sign.Params.Disconnect) {
        activity.lifecycleScope.launch { ConnectedSiteLoader(activity).load() }
    }
}
