/*
 * Closes the address book screen when the bound view is clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class CloseAddressBookClickListener(private val activity: AddressBookActivity)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.finish()
    }
}
