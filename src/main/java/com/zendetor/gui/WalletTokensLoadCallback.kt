/*
 * On each load request, marks the main view model as loading and swaps the token list for a
 * frozen, shimmering ten-row skeleton. The screen is stored on the fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel

class WalletTokensLoadCallback(private val fragment: WalletTokensFragment) : (String) -> Unit {
    override fun invoke(it: String) {

        fragment.mainViewModel.loadingStatus.value = true

        val builder = RecyclerSkeletonBuilder(fragment.binding.recyclerView)
        builder.actualAdapter = fragment.adapter
        builder.shimmer = true
        builder.shimmerAngle = 20
        builder.frozen = true
        builder.shimmerDuration = 5000
        builder.itemCount = 10
        builder.itemResId = R.layout.pn_item_wallet_token_skeleton
        val screen = RecyclerSkeletonScreen(builder)
        // show the skeleton adapter and freeze the list while it is displayed
        screen.recyclerView.adapter = screen.skeletonAdapter
        // The list is frozen only when the skeleton asks for it and the RecyclerView is not
        // computing a layout.
        if (!screen.recyclerView.isComputingLayout && screen.frozen) {
            screen.recyclerView.setLayoutFrozen(true)
        }
        fragment.skeletonList = screen
    }
}
