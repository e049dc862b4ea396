package com.zendetor.gui.ui.setting.address_book.fragment

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.AddressBookFragment2
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.AddressBookWalletBinding
import com.zendetor.gui.AddressWalletExtrasProducer
import com.zendetor.gui.AddressWalletFactoryProducer
import com.zendetor.gui.AddressWalletStoreProducer
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.MyWalletsAdapter
import com.zendetor.gui.R
import com.zendetor.gui.WalletListLoader
import kotlinx.coroutines.launch

/**
 * Shows the user's wallets for the address book, using the same view model class as the address
 * list.
 */
class AddressBookWalletFragment : BaseBindingFragment2<AddressBookWalletBinding>(R.layout.pn_fragment_address_wallet) {
    internal val walletAdapter = MyWalletsAdapter()
    private val viewModel: AddressBookViewModel by createViewModelLazy(
        AddressBookViewModel::class,
        AddressWalletStoreProducer(this),
        AddressWalletExtrasProducer(this),
        AddressWalletFactoryProducer(this)
    )

    override fun initView() {
        binding.b.adapter = walletAdapter
        // The loader runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(block = WalletListLoader(this))
        walletAdapter.listener = AddressBookFragment2(this)
    }
}
