/*
 * Handles a tap on an address book entry. While the shared isEmptyAddressBook flag is set, the
 * address goes back to the calling activity under the ADDRESS_BOOK_ITEM_RESULT extra and that
 * activity finishes. Otherwise the address is copied to the clipboard and a success toast confirms
 * it.
 */
package com.zendetor.gui

import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil

class AddressBookItemClickHandler(private val fragment: AddressBookFragment) :
    Function1<AddressInfo, Unit> {
    override fun invoke(info: AddressInfo) {
        if (AddressBookFragment.isEmptyAddressBook) {
            val intent = Intent()
            intent.putExtra("ADDRESS_BOOK_ITEM_RESULT", info.address)
            fragment.requireActivity().setResult(Constants.ADDRESS_BOOK_ITEM_RESULT_OK, intent)
            fragment.requireActivity().finish()
        } else {
            ClipboardUtils.copyText(info.address)
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }
}
