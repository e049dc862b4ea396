/*
 * Shows one page of wallet adapters other than WalletConnect and starts a connection when one is
 * tapped. initView reads the page index from the arguments, takes up to maxCount adapters for that
 * page and binds them to a SecondaryWalletAdapter. A tap first switches to Ethereum if the current
 * chain is not EVM. It then connects through the installed wallet app behind a loading dialog, or
 * opens the store listing if the app is missing. The loading dialog is hidden on each resume.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectManager
import com.connect.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.FragmentConnectSecondAdapterBinding
import com.zendetor.gui.R
import com.zendetor.gui.SecondaryWalletAdapter
import com.zendetor.gui.WalletAAModeViewModel
import com.zendetor.gui.WalletConnectCallback
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class WalletConnectSecondAdapterFragment :
    BaseBindingFragment2<FragmentConnectSecondAdapterBinding>(R.layout.pn_fragment_connect_second_adapter) {
    val viewModel by activityViewModels<WalletAAModeViewModel>()
    /**
     * Page size: each page holds at most this many adapters.
     */
    val maxCount = 8

    /**
     * Set by the parent tab fragment through setConnectCallback; the getter and setter below use
     * the same field.
     */
    internal var callback: WallectConnectTabCallback? = null

    fun getCallback(): WallectConnectTabCallback? {
        return callback
    }

    fun setCallback(callback: WallectConnectTabCallback?) {
        this.callback = callback
    }

    override fun initView() {
        // Falls back to page 0 if there are no arguments.
        val page = this.arguments?.getInt(Key) ?: 0

        //get other adapters
        val secondAdapters = ParticleConnect.getAdapters().filterIsInstance<BaseWalletConnectAdapter>()
            .filter { it !is WalletConnectAdapter }
        // adapters shown on this page
        val start = page * maxCount
        // Caps the end at the list size. For example, 20 adapters on page 1 give 8 until 16, while
        // 10 adapters give 8 until 10.
        val end = if (secondAdapters.size > (page + 1) * maxCount) (page + 1) * maxCount else secondAdapters.size
        val adapters = secondAdapters.slice(start until end)

        val mAdapter = SecondaryWalletAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(adapters)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val oldChainInfo = ParticleNetwork.getChainInfo()
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.ethereum)
            }

            // The position indexes into this page's slice, not the full adapter list.
            val secondAdapter = adapters[position]
            if (AppUtils.isAppInstalled(ConnectManager.context, secondAdapter.mobileWallet.packageName)) {
                LoadingDialog.show(requireActivity())
                // Limits WalletConnect v2 to the chain that is current now, which is Ethereum if
                // the switch above ran.
                ParticleConnect.setWalletConnectV2SupportChainInfos(
                    listOf(
                        ParticleNetwork.getChainInfo()
                    )
                )
                secondAdapter.connect(null, WalletConnectCallback(this, secondAdapter, oldChainInfo))
            } else {
                val uri = Uri.parse("market://details?id=${secondAdapter.mobileWallet.packageName}")
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                // Failures, such as having no store app, are only printed.
                try {
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(marketIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears any loading dialog left over from a connect attempt whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            LoadingDialog.hide()
        }
    }
    fun setConnectCallback(callback: WallectConnectTabCallback?) {
        this.callback = callback
    }
    companion object {
        const val Key = "Key"
    }
}
