package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

internal class PagingDataSubmitLambda(private val fragment: WalletTokenTransFilterEvmFragment) : Function1<PagingData<Any>?, Unit> {
    override fun invoke(pagingData: PagingData<Any>?) {
        // Bound to the view lifecycle, so submission stops when the fragment's view is destroyed.
        fragment.getAdapter().submitData(fragment.viewLifecycleOwner.lifecycle, pagingData!!)
    }
}
