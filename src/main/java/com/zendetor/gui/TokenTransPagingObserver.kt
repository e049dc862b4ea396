/*
 * Forwards each PagingData emission into the fragment's adapter, tied to the view lifecycle. Needs
 * an existing view.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class TokenTransPagingObserver(private val fragment: WalletTokenTransFilterFragment) :
    (PagingData<Any>) -> Unit {
    override fun invoke(pagingData: PagingData<Any>) {
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
    }
}
