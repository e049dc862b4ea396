/*
 * Forwards the results of a WalletConnect connection attempt to the owning fragment's callback.
 * The fragment is closed after success and after failure alike.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class WalletConnectCallbackAdapter(private val fragment: WalletConnectTabFragment) : ConnectCallback {
    override fun onConnected(account: Account) {
        // A successful connection is always reported under the WalletConnect wallet name, and
        // nothing is sent if no callback is set.
        fragment.callback?.onConnect(account, MobileWCWalletName.WalletConnect.name)
        fragment.dismissAllowingStateLoss()
    }

    override fun onError(error: ConnectError) {
        LogUtils.d("MetaMask error: $error")
        fragment.callback?.onConnectError(error)
        // The dialog is closed state-loss tolerant, so it can be dismissed even after the host has
        // saved its state.
        fragment.dismissAllowingStateLoss()
    }
}
