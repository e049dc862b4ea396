/*
 * Receives the connect adapter's result. On success it starts smart-account creation for the
 * account inside the fragment's lifecycle scope, and on failure it shows the error message as a
 * toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class ConnectCallbackHandler(val fragment: AddWalletFragment, val connectAdapter: IConnectAdapter) : ConnectCallback {
    override fun onConnected(account: Account) {
        // Because the coroutine runs in lifecycleScope, it is cancelled if the fragment is
        // destroyed before creation finishes.
        fragment.lifecycleScope.launch {
            SmartAccountCreator(account, connectAdapter, fragment)()
        }
    }

    override fun onError(error: ConnectError) {
        ToastyUtil.showError(error.message)
    }
}
