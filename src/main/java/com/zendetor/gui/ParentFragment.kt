package com.zendetor.gui

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.connect.common.ILocalAdapter
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

/**
 * The options sheet of the wallet the manage-wallet list put in chosenWallet: its name, address
 * and icon, renaming, exporting a device-held private key, and logging out, disconnecting or
 * deleting it.
 */
class ParentFragment : BaseBindingFragment<WalletOptionsBinding>(R.layout.pn_fragment_wallet_options) {
    internal val viewModel = activityViewModels<WalletAAModeViewModel>()

    override fun initView() {
        viewModel.value.chosenWallet.value?.let {
            // Only a key kept on the device can be exported.
            binding.llExport.isVisible = WalletUtils.getConnectAdapter(it) is ILocalAdapter
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener { dismissAllowingStateLoss() }
        binding.llRename.setSafeOnClickListener(ShowChildDialogClickHandler(this))
        binding.llExport.setSafeOnClickListener(ShowDialogClick(this))
        binding.llAction.setSafeOnClickListener(ConnectWalletClickListener(this))
    }

    override fun setObserver() {
        viewModel.value.chosenWallet.observe(this, Observer(WalletItemBinder(this)))
    }

    companion object {
        /** Disconnects the sheet's wallet through its adapter; WalletDisconnectCallback then removes it. */
        fun connectWallet(fragment: ParentFragment) {
            val wallet = fragment.viewModel.value.chosenWallet.value ?: return
            val adapter = WalletUtils.getConnectAdapter(wallet) ?: return
            LoadingDialog.show(fragment.requireContext())
            adapter.disconnect(wallet.address, WalletDisconnectCallback(fragment, wallet))
        }
    }
}
