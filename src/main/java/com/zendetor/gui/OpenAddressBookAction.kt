/*
 * A click handler that opens the address book screen through the router and ignores which view was
 * clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath

internal object OpenAddressBookAction : (View) -> Unit {
    override fun invoke(v: View) {
        PNRouter.build(RouterPath.AddressBook).navigation()
    }
}
