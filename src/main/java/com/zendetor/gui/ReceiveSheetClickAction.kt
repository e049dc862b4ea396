/*
 * On click, opens a WalletReceiveFragment bottom sheet on the hosting activity's fragment manager.
 * The token detail fragment's token address is passed to it as ReceiveData under "DATA_KEY".
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class ReceiveSheetClickAction(
    val fragment: WalletTokenDetailEvmFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val bottomSheetFragment = WalletReceiveFragment()
        // requireActivity throws if the fragment is detached, so the click must arrive while it is
        // attached.
        val fragmentManager: FragmentManager =
            fragment.requireActivity().supportFragmentManager

        val bundle = Bundle()
        bundle.putParcelable(
            "DATA_KEY", ReceiveData(
                fragment.tokenAddress
            )
        )
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(fragmentManager, "javaClass")
    }

}
