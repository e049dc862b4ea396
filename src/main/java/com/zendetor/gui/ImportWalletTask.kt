/*
 * Runs as a suspend block and hides the loading dialog on every exit path. Any failure, including
 * a missing account, ends with an error toast and leaves the screen open.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.connect.common.IConnectAdapter
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Imports the wallet of [secret] through the chosen chain's local adapter, stores it under the
 * typed name as the selected wallet, and closes the screen with RESULT_OK and the wallet.
 */
class ImportWalletTask(private val secret: String, private val activity: PrivateKeyLoginActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val adapter = activity.adapter
            val account = adapter.importWalletFromPrivateKey(secret)
            // A null account ends here with a toast; the early return still passes through
            // finally.
            if (account == null) {
                ToastyUtil.showError(activity.getString(R.string.pn_import_wallet_error_tips))
                return
            }
            // If the adapter is not an IConnectAdapter, the cast throws and the catch shows the
            // message.
            val wallet = WalletUtils.createSelectedWallet(account.publicAddress, adapter as IConnectAdapter)
            // The trimmed name is stored as is, so an empty field gives an empty name.
            wallet.name = activity.binding.etWalletName.text.toString().trim()
            ParticleWallet.setWallet(wallet)
            activity.syncSmartAddress(account.publicAddress)
            // Set before finish, so the caller receives the wallet under this key.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("PRIVATE_KEY_LOGIN_CHAIN_WALLET", wallet))
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        } finally {
            LoadingDialog.hide()
        }
    }
}
