/*
 * Click handler that opens the address book activity from the EVM send fragment through its
 * launcherResult launcher, so the outcome goes to that launcher's registered callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity

// ============== 地址簿 ===============
internal class AddressBookLaunchClickListener(val fragment: WalletEvmSendFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.launcherResult.launch(
            Intent(fragment.requireActivity(), AddressBookActivity::class.java)
                .putExtra(RouterPath.AddressBook.toString(), true)
        )
    }
}
