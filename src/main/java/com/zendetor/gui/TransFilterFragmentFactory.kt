/*
 * Builds a transaction filter fragment whose argument bundle carries the token address under
 * key_token and the serializable status under key_trans.
 */
package com.zendetor.gui

import android.os.Bundle
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

object TransFilterFragmentFactory {
    fun createTransFilterFragment(
        tokenAddress: String,
        status: TransStatus
    ): WalletTokenTransFilterEvmFragment {
        val fragment = WalletTokenTransFilterEvmFragment()
        val bundle = Bundle()
        bundle.putString("key_token", tokenAddress)
        bundle.putSerializable("key_trans", status)
        fragment.arguments = bundle
        return fragment
    }
}
