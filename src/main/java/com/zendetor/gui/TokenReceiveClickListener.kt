/*
 * On click, opens the receive bottom sheet for the token address held by the given token detail
 * fragment.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment

class TokenReceiveClickListener(private val fragment: WalletTokenDetailSolFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is detached when the click arrives.
        val supportFragmentManager = fragment.requireActivity().supportFragmentManager
        val data = ReceiveData(fragment.tokenAddress)
        val sheet: BottomSheetDialogFragment = WalletReceiveFragment()
        val bundle = Bundle()
        // The ReceiveData is passed in the arguments under the key DATA_KEY, and the sheet is
        // shown with the literal tag javaClass.
        bundle.putParcelable("DATA_KEY", data)
        sheet.arguments = bundle
        sheet.show(supportFragmentManager, "javaClass")
    }
}
