/*
 * Lists the user's wallets for picking an address: the adapter is attached, the list is loaded in
 * lifecycleScope, which cancels the load when the fragment is destroyed, and a selection handler
 * becomes the adapter's listener.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.AddressBookWalletBinding
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.MyWalletsAdapter
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressSelectHandler
import com.zendetor.gui.WalletListLoader
import kotlinx.coroutines.launch

class AddressBookWalletFragment : BaseBindingFragment2<AddressBookWalletBinding>(R.layout.pn_fragment_address_wallet) {
    internal val walletAdapter = MyWalletsAdapter()
    /**
     * Holds the Lazy delegate rather than the view model; callers read .value to get the instance
     * shared with the host activity.
     */
    internal val viewModel = activityViewModels<AddressBookViewModel>()

    override fun initView() {
        binding.b.adapter = walletAdapter
        lifecycleScope.launch { WalletListLoader.load(this@AddressBookWalletFragment) }
        walletAdapter.listener = WalletAddressSelectHandler(this)
    }
}
