/*
 * Click handler that opens the address book through the fragment's result launcher, so the
 * fragment receives whatever result it returns.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

class OpenAddressBookClick(private val fragment: EvmWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.launcherResult.launch(
            Intent(fragment.requireActivity(), AddressBookActivity::class.java).apply {
                // The boolean extra is keyed by the RouterPath.AddressBook string.
                putExtra(RouterPath.AddressBook.toString(), true)
            }
        )
    }
}
