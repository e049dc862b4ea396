package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

/**
 * Saves or updates an address book entry, deletes the old entry when an edited
 * address has changed, and closes the activity.
 *
 * @receiver NewOrEditAddressActivity: This is an extension function for the NewOrEditAddressActivity class.
 * @param address String: The wallet address to be saved or updated.
 * @param name String: The name associated with the wallet address.
 */
suspend fun NewOrEditAddressActivity.saveAddressInfo(address: String, name: String) {
    val chainType = ParticleNetwork.getChainInfo().chainType
    val nowTime = System.currentTimeMillis()
    // An existing entry keeps its original creation time. A new one uses nowTime, which is also
    // passed as the update time.
    val createTime = addressInfo?.createdTime ?: nowTime
    if (isEditMode) {
        // Edit mode requires addressInfo to be non-null. When the address changed, the row under
        // the old address is deleted, since the insert below uses the new one.
        if (addressInfo!!.address != address) {
            DBService.addressInfoDao.deleteAddressInfoByAddress(
                ParticleWallet.getWalletAddressWithTron(),
                ParticleNetwork.getChainInfo().chainType,
                addressInfo!!.address
            )
        }
    }
    val newKey = AddressInfo(
        ParticleWallet.getWalletAddressWithTron(),
        chainType,
        address, name, createTime, nowTime, 0L
    )
    DBService.addressInfoDao.insert(newKey)
    // Runs only after the insert returns.
    finish()
}
