package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

/** Once the typed address is saved to the address book, the Solana send screen stops offering to add it. */
class SolAddressDialogCallBack(private val fragment: WalletSolSendFragment) : AddressDialogCallback {
    override fun onSave() {
        fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
    }
}
