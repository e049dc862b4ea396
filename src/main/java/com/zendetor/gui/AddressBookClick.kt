/*
 * Click handler for the Solana send screen that opens the address book through the fragment's
 * result launcher, so the chosen entry is returned to that same fragment.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class AddressBookClick(val fragment: WalletSolSendFragment) : (View) -> Unit
{
    override fun invoke(v: View) {
        val launcher = fragment.activityResultLauncher
        val intent = Intent(fragment.requireActivity(), AddressBookActivity::class.java)
        intent.putExtra(RouterPath.AddressBook.toString(), true)
        launcher.launch(intent)
    }
}
