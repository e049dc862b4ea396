/*
 * Creates a WalletTokenTransFilterFragment whose arguments carry the token address under
 * "key_token" and the transaction status, as a Serializable, under "key_trans".
 */
package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

object TokenTransFilterFactory {
    fun createFilterFragment(
        tokenAddress: String,
        status: TransStatus,
    ): WalletTokenTransFilterFragment {
        val fragment = WalletTokenTransFilterFragment()
        fragment.arguments = Bundle().apply {
            putString("key_token", tokenAddress)
            putSerializable("key_trans", status)
        }
        return fragment
    }
}
