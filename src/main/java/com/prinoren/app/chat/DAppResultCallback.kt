/*
 * Handles a ResultCallback for one URL. On success it opens ParticleWallet's DApp browser at that
 * URL; on failure it shows an unknown-error popup.
 */
package com.prinoren.app.chat

import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ParticleWallet
import com.prinoren.app.R
import com.prinoren.app.ext.showMessagePopup

class DAppResultCallback(private val activity: GroupChatActivity, private val url: String) : ResultCallback {
    override fun failure() {
        showMessagePopup(activity.getString(R.string.unknown_error))
    }
    override fun success() {
       ParticleWallet.navigatorDAppBrowser(url);
    }


}
