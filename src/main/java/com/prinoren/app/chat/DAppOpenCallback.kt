/*
 * Result callback for opening a DApp URL: success opens that URL in the ParticleWallet DApp
 * browser, and failure shows the activity's generic unknown-error popup.
 */
package com.prinoren.app.chat

import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ParticleWallet
import com.prinoren.app.R
import com.prinoren.app.ext.showMessagePopup

class DAppOpenCallback(
    private val activity: PrivateChatActivity,
    private val url: String
) : ResultCallback {

    override fun failure() {
        showMessagePopup(activity.getString(R.string.unknown_error))
    }

    override fun success() {
        ParticleWallet.navigatorDAppBrowser(url)
    }

}
