/*
 * Click handler that opens the address book activity through the fragment's own launcher. Whatever
 * that activity returns goes to the callback the launcher was registered with.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class SendAddressBookClick(private val fragment: SolWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val launcherResult = fragment.activityLauncher
        launcherResult.launch(
            Intent(
                fragment.requireActivity(),
                AddressBookActivity::class.java
            ).apply {
                // This boolean extra, keyed by the AddressBook route's string form, is the only
                // data the launched activity receives.
                putExtra(RouterPath.AddressBook.toString(), true)
            }
        )
    }
}
