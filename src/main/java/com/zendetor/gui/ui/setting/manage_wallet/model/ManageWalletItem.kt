/*
 * Immutable list-row model pairing a WalletItemType with an optional display name and stored
 * WalletInfo.
 */
package com.zendetor.gui.ui.setting.manage_wallet.model

import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.gui.WalletItemType

data class ManageWalletItem constructor(
    val itemType: WalletItemType,
    val name: String? = null,
    val walletInfo: WalletInfo? = null,
)
