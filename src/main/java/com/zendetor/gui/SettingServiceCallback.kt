/*
 * Web service callback for the settings screen. Success does nothing and other failures are
 * ignored. A failure with code 10005 or 8005 logs the current wallet out in the activity's
 * lifecycle scope, then closes the activity.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.launch

class SettingServiceCallback(private val activity: SettingActivity) : WebServiceCallback<WebOutput> {

    override fun failure(errMsg: ErrorInfo) {
        if (errMsg.code == 10005 || errMsg.code == 8005){
            activity.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
                activity.finish()
            }
        }
    }

    override fun success(output: WebOutput) {
    }
}
