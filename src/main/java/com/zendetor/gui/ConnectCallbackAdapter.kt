/*
 * Handles the result of a connect attempt started from AddWalletChooseFragment. On success it
 * marks the chain as selected and runs walletSelectionCoroutine in the fragment's lifecycle scope.
 * On failure it restores the previous chain, if one was recorded, and shows the error code and
 * message.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ConnectCallbackAdapter(
    private val owner: AddWalletChooseFragment,
    private val adapter: IConnectAdapter
) : ConnectCallback {
    override fun onConnected(account: Account) {
        owner.chainSelected = true
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed first.
        owner.lifecycleScope.launch { walletSelectionCoroutine(adapter, account, owner) }
    }

    override fun onError(error: ConnectError) {
        owner.previousChain?.let { ParticleConnect.setChain(it) }
        ToastyUtil.showError("error: " + error.code + ", " + error.message)
    }
}
