package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendClearAddressListener(private val fragment: WalletSolSendFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Fills the field with the recent address, which may be null. It then moves the
        // cursor to the end and hides the suggestions.
        val address = fragment.recentAddress?.address
        fragment.binding.etAddress.setText(address)
        fragment.binding.etAddress.setSelection(fragment.binding.etAddress.length())
        fragment.binding.addressSuggestion.visibility = View.INVISIBLE
    }
}
