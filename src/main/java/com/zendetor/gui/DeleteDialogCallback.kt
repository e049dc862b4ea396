package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import kotlinx.coroutines.launch

/** Deletes [info] from the address book once the user confirms; the list reloads from the database. */
class DeleteDialogCallback(private val fragment: AddressBookFragment, private val info: AddressInfo) : ConfirmListener {
    override fun onConfirm() {
        fragment.lifecycleScope.launch {
            DBService.addressInfoDao.deleteAddressInfoByAddress(info.walletAddress, info.chainType, info.address)
        }
    }
}
