package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.QrImageLoader
import com.zendetor.gui.R
import com.zendetor.gui.WalletConnectQRDismissClick
import com.zendetor.gui.WalletConnectQrBinding
import kotlinx.coroutines.launch

/**
 * Sheet showing a WalletConnect pairing link as a QR code for another wallet to scan.
 */
class WalletConnectQRFragment : BaseBindingFragment<WalletConnectQrBinding>(R.layout.pn_fragment_wallet_connect_qr) {
    override fun initView() {
        val uri = requireArguments().getString(KEY_URI).orEmpty()
        lifecycleScope.launch { QrImageLoader(uri, this@WalletConnectQRFragment).load() }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(WalletConnectQRDismissClick(this))
    }

    companion object {
        private const val KEY_URI = "uri"

        /** Shows the sheet for the pairing [uri] and returns it, so the caller can dismiss it once paired. */
        fun show(fragmentManager: FragmentManager, uri: String): WalletConnectQRFragment {
            val fragment = WalletConnectQRFragment()
            fragment.arguments = Bundle().apply { putString(KEY_URI, uri) }
            fragment.show(fragmentManager, "")
            return fragment
        }
    }
}
