/*
 * Reacts to the outcome of a wallet connection started from AddWalletChooseFragment. On success it
 * shows a loading dialog, marks a chain as selected and runs WalletCreateAccountCoroutine in the
 * fragment's lifecycleScope. On failure it toasts the error and switches back to the fragment's
 * previous chain, if there is one. Both callbacks stop early once the fragment is dismissed.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class AddWalletChooseConnectCallbackHandler(
    private val fragment: AddWalletChooseFragment,
    private val adapter: IConnectAdapter,
) : ConnectCallback {

    override fun onConnected(account: Account) {
        if (fragment.dismissed) {
            return
        }
        LoadingDialog.show(fragment.requireContext())
        fragment.chainSelected = true
        fragment.lifecycleScope.launch {
            WalletCreateAccountCoroutine(adapter, account, fragment).run()
        }
    }

    override fun onError(error: ConnectError) {
        // The dialog is hidden before the dismissed check, so a loading dialog shown earlier is
        // cleared even when the fragment is gone.
        LoadingDialog.hide()
        if (fragment.dismissed) {
            return
        }
        try {
            ToastyUtil.showError(error.message)
            fragment.previousChain?.let {
                ParticleConnect.setChain(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
