package com.zendetor.gui

import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * Lists a transaction's balance changes, each row drawn by the provider of its item type.
 */
class TransChangeAdapter(data: MutableList<TokenChangeItem>) : BaseProviderMultiAdapter<TokenChangeItem>(data) {
    init {
        addItemProvider(TokenChangeItemProvider())
        addItemProvider(TransTokenItemProvider())
        addItemProvider(NftTransItemProvider())
    }

    override fun getItemType(data: List<TokenChangeItem>, position: Int): Int = data[position].itemType
}
