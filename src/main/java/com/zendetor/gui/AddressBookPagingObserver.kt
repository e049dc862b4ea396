/*
 * Adapts a paging stream of address-book entries into a plain function: each PagingData it
 * receives is handed to the fragment's address adapter.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

internal class AddressBookPagingObserver(
    private val fragment: AddressBookFragment,
) : (androidx.paging.PagingData<com.zendetor.api.infrastructure.db.table.AddressInfo>) -> Unit {

    override fun invoke(pagingData: androidx.paging.PagingData<com.zendetor.api.infrastructure.db.table.AddressInfo>) {
        // Passing the fragment lifecycle lets the adapter stop processing this page stream once
        // that lifecycle is destroyed.
        fragment.addressInfoAdapter.submitData(fragment.lifecycle, pagingData)
    }
}
