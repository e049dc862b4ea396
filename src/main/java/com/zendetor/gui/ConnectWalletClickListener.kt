package com.zendetor.gui

import android.view.View
import com.zendetor.base.model.MobileWCWalletName

class ConnectWalletClickListener(val fragment: ParentFragment) : (View) -> Unit {
    override fun invoke(view: View) {

        // chosenWallet must already hold a value, or !! throws. EVMConnect and SolanaConnect first
        // ask for confirmation; other wallets connect directly.
        val walletNameStr = fragment.viewModel.value.chosenWallet.value!!.walletName
        if (walletNameStr == MobileWCWalletName.EVMConnect.name || walletNameStr == MobileWCWalletName.SolanaConnect.name) {
            DeletePrivateKeyConfirmFragment().apply {
                show(fragment.childFragmentManager, "javaClass")
                connectDialogListener = ConnectDialogListener(fragment)
            }
        } else {
            ParentFragment.connectWallet(fragment)
        }
    }
}
