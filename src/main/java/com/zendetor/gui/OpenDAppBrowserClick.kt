/*
 * Click handler that ignores the tapped view and calls the wallet's dApp browser navigator.
 */
package com.zendetor.gui

import android.view.View

object OpenDAppBrowserClick: (View) -> Unit {
    override fun invoke(view: View) {
        ParticleWallet.navigatorDAppBrowser()
    }
}
