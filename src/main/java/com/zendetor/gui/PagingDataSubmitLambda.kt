/*
 * Casts each emitted value to PagingData of EVM transactions and submits it to the fragment's
 * adapter, bound to the fragment's view lifecycle rather than the fragment's own.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

internal class PagingDataSubmitLambda(private val fragment: WalletTokenTransFilterEvmFragment) : Function1<Any?, Unit> {
    override fun invoke(pagingData: Any?) {
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData as PagingData<TransInfoEvm>)
    }
}
