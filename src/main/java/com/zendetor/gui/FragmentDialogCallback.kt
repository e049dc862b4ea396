package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

/** Once the typed address is saved to the address book, the send screen stops offering to add it. */
class FragmentDialogCallback(private val fragment: WalletEvmSendFragment) : AddressDialogCallback {
    override fun onSave() {
        fragment.binding.t.visibility = View.INVISIBLE
    }
}
