/*
 * Fills the send fragment's address field with the recent address, moves the cursor to the end and
 * hides the recent-address panel.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.view.isInvisible
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class RecentClickAction(private val fragment: SolWalletNftDetailSendFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val address = fragment.recentAddress?.address
        fragment.binding.etAddress.setText(address)
        fragment.binding.etAddress.setSelection(fragment.binding.etAddress.length())
        fragment.binding.recentLayout.isInvisible = true
    }
}
