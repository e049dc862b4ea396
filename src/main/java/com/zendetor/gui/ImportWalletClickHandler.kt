/*
 * Handles the import button by reading the typed private key and either passing it to the
 * activity's import or showing an error toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.ToastyUtil

class ImportWalletClickHandler(val activity: PrivateKeyLoginActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // The `!!` throws if the field's text is null, and trimming makes input of only spaces
        // count as empty.
        val privateKey = activity.binding.etPrivateKey.text!!.trim().toString()
        if (privateKey.isNotEmpty()) {
            activity.importWallet(privateKey)
        } else {
            ToastyUtil.showError(activity.getString(R.string.pn_import_wallet_error_tips))
        }
    }
}
