/*
 * Only afterTextChanged acts; the other two callbacks are empty, so the login activity is asked
 * once per edit, after the field's text has already been updated, to re-evaluate its button.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity

/** Re-checks the login button as the wallet name is typed. */
class WalletNameWatcher(private val activity: PrivateKeyLoginActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.initLoginBtnStatus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
