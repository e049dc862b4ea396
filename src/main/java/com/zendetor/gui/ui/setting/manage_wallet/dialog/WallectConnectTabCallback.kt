/*
 * Declares how a wallet-connect tab reports either a connected account with its wallet name or a
 * connection error.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import com.connect.common.model.Account
import com.connect.common.model.ConnectError

interface WallectConnectTabCallback {
    fun onConnect(account: Account, wallectName: String)
    fun onConnectError(error: ConnectError)
}
