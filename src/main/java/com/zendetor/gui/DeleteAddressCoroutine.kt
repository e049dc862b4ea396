/*
 * Deletes the address-book entry being edited from the current wallet's book on the current chain
 * type, then closes the edit screen.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

class DeleteAddressCoroutine(private val activity: NewOrEditAddressActivity) {
    suspend fun deleteAddress() {
        // addressInfo must be set on the activity, or the non-null assertion throws.
        DBService.addressInfoDao.deleteAddressInfoByAddress(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainInfo.chainType,
            activity.addressInfo!!.address
        )
        activity.finish()
    }
}
