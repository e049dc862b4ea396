/*
 * Looks up the saved address book entry for a contact under the current wallet owner and chain,
 * stores it on the activity, and fills the address and name fields.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

internal suspend fun loadAddress(contact: String?, activity: NewOrEditAddressActivity) {
    activity.addressInfo =
        DBService.addressInfoDao.getAddressInfoByAddress(
            owner = ParticleWallet.getWalletAddressWithTron(),
            chain = ParticleNetwork.getChainInfo().chainType,
            address = contact!!
        )
    activity.binding.apply {
        b.setText(contact)
        c.setText(activity.addressInfo?.name)
        // Moves the cursor to the end of the filled name.
        c.setSelection(c.length())
    }
}
