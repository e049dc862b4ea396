/*
 * Closes the add-wallet dialog once a wallet is picked; a null selection leaves it open.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo

class DismissOnWalletSelected(val dialog: AddWalletFragment) : (WalletInfo?) -> Unit {

    override fun invoke(it: WalletInfo?) {
        if (it != null) {

            dialog.dismiss()
        }
    }

}
