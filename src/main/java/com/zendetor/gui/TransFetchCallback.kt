package com.zendetor.gui

import com.zendetor.gui.data.network.FetchCallBack
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

/**
 * Shows the transaction list's refresh animation while its history syncs and stops it afterwards.
 */
class TransFetchCallback(private val fragment: WalletTokenTransFilterEvmFragment) : FetchCallBack {
    override fun start() {
        fragment.binding.refreshLayout.post { fragment.binding.refreshLayout.autoRefreshAnimationOnly() }
    }

    override fun finish() {
        fragment.binding.refreshLayout.post { fragment.binding.refreshLayout.finishRefresh() }
    }
}
