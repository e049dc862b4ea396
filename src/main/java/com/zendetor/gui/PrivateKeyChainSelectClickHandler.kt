/*
 * On click, finishes the chain selection screen with RESULT_OK and an intent whose
 * PRIVATE_KEY_LOGIN_CHAIN_ISEVM extra is true. This returns the EVM choice to the caller.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity

internal class PrivateKeyChainSelectClickHandler(private val activity: PrivateKeyLoginSelectChainActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent()
        intent.putExtra("PRIVATE_KEY_LOGIN_CHAIN_ISEVM", true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
