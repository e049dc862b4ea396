/*
 * Click handler that opens a NewAddressDialog prefilled with the address field's text, or empty,
 * passes results to a SolAddressDialogCallBack for the fragment, and shows it in the child
 * fragment manager.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View

import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class SolSendAddressPickerLambda(
    private val fragment: WalletSolSendFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val address = TextFieldUtils.getTextOrDefault(fragment.binding.etAddress, "")
        val dialog = NewAddressDialog()
        val bundle = Bundle()
        bundle.putString("address", address)
        dialog.arguments = bundle
        dialog.callback = SolAddressDialogCallBack(fragment)
        dialog.show(fragment.childFragmentManager, "")
    }
}
