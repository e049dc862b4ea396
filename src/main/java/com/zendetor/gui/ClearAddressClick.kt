package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class ClearAddressClick(private val fragment: WalletEvmSendFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null recentAddress empties the field. The cursor moves to the end and the clear button
        // is hidden.
        val newAddress = fragment.recentAddress?.address
        fragment.binding.etAddress.setText(newAddress)
        fragment.binding.etAddress.setSelection(fragment.binding.etAddress.length())
        fragment.binding.clearAddressButton.visibility = View.INVISIBLE
    }

}
