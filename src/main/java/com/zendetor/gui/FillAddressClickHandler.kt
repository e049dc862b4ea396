package com.zendetor.gui

import android.view.View
import androidx.core.view.isInvisible
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

/**
 * Puts recentAddress's address into the address field, moves the cursor to the end and hides the
 * suggestions.
 */
class FillAddressClickHandler(
    val fragment: EvmWalletNftDetailSendFragment
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // If recentAddress is null, setText receives null and the field shows empty text.
        val address = fragment.recentAddress?.address
        fragment.binding.etAddress.setText(address)
        fragment.binding.etAddress.setSelection(fragment.binding.etAddress.length())
        fragment.binding.G.isInvisible = true
    }
}
