/*
 * Paging load-state callback for the address book. It shows the empty-state tip only when refresh
 * has finished and the adapter holds no items; while refresh is loading or has failed, the empty
 * view stays hidden.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

class AddressBookLoadStateListener(val fragment: AddressBookFragment): (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.NotLoading) {
            if (fragment.addressInfoAdapter.itemCount < 1) {
                fragment.binding.emptyView.container.visibility = View.VISIBLE
                fragment.binding.emptyView.showTips(fragment.getString(R.string.pn_no_address_tips))
            } else {
                fragment.binding.emptyView.container.visibility = View.GONE
            }
        } else {
            fragment.binding.emptyView.container.visibility = View.GONE
        }
    }
}
