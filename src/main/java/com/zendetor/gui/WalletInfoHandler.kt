/*
 * When a non-null WalletInfo arrives, it reloads the wallet list in the activity's lifecycle
 * scope; null values are ignored.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import kotlinx.coroutines.launch

class WalletInfoHandler(private val activity: ManageWalletActivity) : (WalletInfo?) -> Unit {
    override fun invoke(walletInfo: WalletInfo?) {
        walletInfo?.also {
            activity.lifecycleScope.launch {
                activity.loadWalletItems()
            }
        }
    }
}
