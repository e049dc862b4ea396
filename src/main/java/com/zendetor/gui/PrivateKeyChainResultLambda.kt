/*
 * Click handler that returns RESULT_OK with the extra PRIVATE_KEY_LOGIN_CHAIN_ISEVM set to false,
 * then closes the chain picker.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity

class PrivateKeyChainResultLambda(private val activity: PrivateKeyLoginSelectChainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        intent.putExtra(
            "PRIVATE_KEY_LOGIN_CHAIN_ISEVM",
            false
        )
        // The result must be set before finish, or the caller won't receive it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
