/*
 * Supplies the two tab titles for the address book screen, address book first, then my wallets.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookTabTitles(private val activity: AddressBookActivity) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(activity.getString(R.string.pn_address_book), activity.getString(R.string.pn_my_wallets))
    }
}
