/*
 * On click, reads the send fragment's address field (empty if none) and opens NewAddressDialog for
 * it in the child fragment manager. A FragmentDialogCallback is set as its save callback.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

internal class ShowNewAddressDialogAction(private val fragment: WalletEvmSendFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val address = TextFieldUtils.getTextOrDefault(fragment.binding.etAddress, "")
        val newAddressDialog = NewAddressDialog.createInstance(address)
        val callback = FragmentDialogCallback(fragment)
        newAddressDialog.callback = callback
        newAddressDialog.show(
            fragment.childFragmentManager,
            ""
        )
    }
}
