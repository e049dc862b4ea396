/*
 * Builds four filter labels from the fragment's strings pn_all, pn_out, pn_txt_in and
 * pn_txt_failed, in that order. Fragment.getString throws if the fragment is detached.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

class TransactionFilterLabelsProvider(private val fragment: WalletTokenDetailEvmFragment) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(
            fragment.getString(R.string.pn_all),
            fragment.getString(R.string.pn_out),
            fragment.getString(R.string.pn_txt_in),
            fragment.getString(R.string.pn_txt_failed)
        )
    }
}
