/*
 * Lists the sites connected to the current wallet, or shows an empty notice. Only a wallet that
 * passes isParticleWallet gets its sessions loaded and a click listener; any other wallet goes
 * straight to the empty state. Loading runs in lifecycleScope through ConnectedSiteSessionLoader,
 * which is given the query address and this activity.
 */
package com.zendetor.gui.ui.setting.connected_site

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ConnectedSiteAdapter
import com.zendetor.gui.ConnectedSiteBinding
import com.zendetor.gui.ConnectedSiteClickListener
import com.zendetor.gui.ConnectedSiteSessionLoader
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch

class ConnectedSiteActivity : BaseActivity<ConnectedSiteBinding>(R.layout.pn_activity_connected_site) {
    internal val siteAdapter = ConnectedSiteAdapter()

    /**
     * Picks the address to query: in AA mode, the smart address derived from the wallet address;
     * otherwise, the wallet address in upper case.
     */
    internal fun loadConnectedSites() {
        val fromAddress = if (ParticleNetwork.isAAModeEnable) {
            ParticleNetwork.getAAService().getSmartAddress(
                WalletAddressUtils.getAddressForWallet(
                    ParticleWallet.wallet!!
                )
            )
        } else {
            WalletAddressUtils.getAddressForWallet(ParticleWallet.wallet!!).uppercase()
        }
        lifecycleScope.launch { ConnectedSiteSessionLoader(fromAddress, this@ConnectedSiteActivity).load() }
    }

    override fun initView() {
        super.initView()
        binding.c.adapter = siteAdapter
        if (WalletAddressUtils.isParticleWallet(ParticleWallet.wallet)) {
            loadConnectedSites()
            siteAdapter.listener = ConnectedSiteClickListener(this)
        } else {
            // Zero forces the empty view, because no sessions are loaded for this wallet.
            updateEmptyState(0)
        }
    }

    override fun setListeners() {
        binding.b.setOnClickListener {
            finish()
        }
    }

    /**
     * A count of zero or less hides the list and shows the empty view with its message, with
     * binding.a.b made INVISIBLE so it still keeps its layout space; a positive count does the
     * reverse.
     */
    fun updateEmptyState(itemCount: Int) {
        if (itemCount <= 0) {
            binding.c.visibility = View.GONE
            binding.a.a.visibility = View.VISIBLE
            binding.a.c.text = getString(R.string.pn_connect_sites_empyt)
            binding.a.b.visibility = View.INVISIBLE
        } else {
            binding.a.a.visibility = View.GONE
            binding.c.visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
