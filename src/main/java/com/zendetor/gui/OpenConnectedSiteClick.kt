/*
 * Click handler on the QR scan screen that starts ConnectedSiteActivity as a plain launch, with no
 * extras and no result expected.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

class OpenConnectedSiteClick(val activity: ScanQrActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(
            Intent(
                activity,
                ConnectedSiteActivity::class.java
            ))
    }

}
