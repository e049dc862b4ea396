/*
 * Opens the address book for a result when a view is tapped, with the RouterPath.AddressBook extra
 * set to true; the reply goes to the confirm activity's launcherResult.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookPickClickListener(val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(view: View) {

        activity.launcherResult.launch(Intent(activity, AddressBookActivity::class.java).apply {
            putExtra(RouterPath.AddressBook.toString(), true)
        })
    }
}
