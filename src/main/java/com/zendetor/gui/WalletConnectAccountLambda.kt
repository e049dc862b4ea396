/*
 * Forwards a newly connected account and the adapter's name to the fragment's callback, and does
 * nothing when no callback is set.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.wallet.connect.adapter.BaseWalletConnectAdapter

@Suppress("FunctionName")
suspend fun WalletConnectAccountLambda(
    fragment: WalletConnectSecondAdapterFragment,
    account: Account,
    adapter: BaseWalletConnectAdapter
) {
    fragment.callback?.onConnect(account, adapter.name)
}
