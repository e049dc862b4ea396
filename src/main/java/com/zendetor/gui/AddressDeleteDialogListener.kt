/*
 * When invoked with an address book entry, it shows a delete confirmation dialog on the fragment's
 * child fragment manager, and DeleteDialogCallback handles the answer.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressDeleteDialogListener(private val fragment: AddressBookFragment) : (AddressInfo) -> Unit {
    override fun invoke(info: AddressInfo) {
        ConfirmDialog().let {
            it.title = ""
            it.message = fragment.getString(R.string.pn_delete_confirm)
            it.listener = DeleteDialogCallback(fragment, info)
            it.show(fragment.childFragmentManager, "")
        }
    }
}
