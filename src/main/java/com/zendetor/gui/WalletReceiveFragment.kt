/*
 * Shows the receive screen: the current wallet address as text and as a QR code, plus the network
 * it supports. The QR bitmap and token logo load in coroutines on lifecycleScope, while the
 * address text is set at once. The copy button copies whatever address is shown.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class WalletReceiveFragment :
    BaseBindingFragment<QrCodeBinding>(R.layout.pn_fragment_wallet_receive) {
    internal var receiveData: ReceiveData? = null

    override fun initView() {
        val bundle = this.arguments
        if (bundle != null) {
            // Optional ReceiveData comes from the arguments under "DATA_KEY", and it stays null
            // without arguments.
            receiveData = bundle.getParcelable("DATA_KEY")
        }

        val isMainNet = ParticleNetwork.chainInfo.isMainnet
        val fullName = ParticleNetwork.chainInfo.fullname
        // On mainnets the " Mainnet" suffix is dropped, so "X Mainnet" shows as "X".
        val name = if (isMainNet) fullName.replace(" Mainnet", "") else fullName
        binding.supportNetworkText.text = getString(R.string.pn_only_support, name)

        lifecycleScope.launch {
            loadTokenLogo(this@WalletReceiveFragment)
        }

        // Tron chains show the address in base58 form, and the same string feeds the QR code, the
        // text and the copy button.
        val address =
            if (isTron(ParticleNetwork.chainInfo)) ParticleWallet.walletAddress.toTronBase58() else ParticleWallet.walletAddress
        lifecycleScope.launch {
            QrCodeBitmapLoader(address, this@WalletReceiveFragment).load()
        }

        binding.addressText.text = address
    }

    override fun onDetach() {
        super.onDetach()
        // Leaving this fragment also finishes its host when that host is a WalletReceiverActivity.
        if (activity is WalletReceiverActivity) {
            activity?.finish()
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener { v ->
            onCloseClick(v)
        }
        binding.copyButton.setOnClickListener { v ->
            onCopyClick(v)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCopyClick(v: View) {
        ClipboardUtils.copyText(binding.addressText.text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }


    companion object {
        const val defaultCode = 0
    }
}
