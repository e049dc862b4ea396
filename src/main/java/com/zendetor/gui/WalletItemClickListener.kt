package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

/** What the manage-wallet list's wallet rows do; [activity] is the screen the list stands on. */
abstract class WalletItemClickListener(val activity: ManageWalletActivity) {
    abstract fun selectWallet(walletInfo: WalletInfo)

    abstract fun deleteWallet(walletInfo: WalletInfo)
}
