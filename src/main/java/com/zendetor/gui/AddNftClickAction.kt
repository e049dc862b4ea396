package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

/**
 * Offers to save the typed address of the Solana NFT send screen to the address book; once saved,
 * the screen stops offering it.
 */
class AddNftClickAction(private val fragment: SolWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = NewAddressDialog.createInstance(TextFieldUtils.getTextOrDefault(fragment.binding.etAddress, ""))
        dialog.callback = object : AddressDialogCallback {
            override fun onSave() {
                fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
            }
        }
        dialog.show(fragment.childFragmentManager, "")
    }
}
