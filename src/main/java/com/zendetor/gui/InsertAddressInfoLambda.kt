/*
 * Saves a name for the dialog's address as an AddressInfo row tied to the current wallet (Tron
 * form) and chain type, then notifies the dialog's callback if set.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

suspend fun AddressSelectDialog.insertAddressInfo(name: String) {
    val chainType = ParticleNetwork.chainInfo.chainType
    // One timestamp is reused for both time fields of the new row.
    val currentTime = System.currentTimeMillis()
    val addressInfo =
        AddressInfo(
            ParticleWallet.walletAddressWithTron,
            chainType,
            address,
            name,
            currentTime,
            currentTime,
            0.toLong()
        )
    DBService.addressInfoDao.insert(addressInfo)
    callback?.onAddressSaved()
}
