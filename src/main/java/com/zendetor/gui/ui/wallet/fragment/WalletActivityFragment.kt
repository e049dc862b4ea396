/*
 * Shows a refreshable transaction list for the current chain. At view setup it picks
 * TransactionListAdapter for EVM chains and WalletTransAdapter for the rest, and each load uses
 * loadTransactionsTask or TransactionListLoader to match. The chain check is repeated at every
 * load rather than stored, so initView and the loaders read the chain at different moments.
 * onFirstLoad starts the first load through the refresh layout and sets firstLoad, which makes the
 * next onResume skip one load; pull-to-refresh and later resumes reload.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ActivityViewModel
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.loadTransactionsTask
import com.zendetor.gui.R
import com.zendetor.gui.TransListHost
import com.zendetor.gui.TransInfoEvmClickListener
import com.zendetor.gui.TransactionListAdapter
import com.zendetor.gui.TransactionListLoader
import com.zendetor.gui.WalletActivityFragmentBinding
import com.zendetor.gui.WalletTransAdapter
import kotlinx.coroutines.launch

class WalletActivityFragment :
    BaseBindingFragment2<WalletActivityFragmentBinding>(R.layout.pn_fragment_wallet_activity) {
    private val activityViewModel by viewModels<ActivityViewModel>()
    /**
     * True only between onFirstLoad and the next onResume, which clears it.
     */
    private var firstLoad: Boolean = false
    internal var transactionAdapter: TransactionListAdapter? = null
    internal var walletTransAdapter: WalletTransAdapter? = null

    override fun initView() {
        binding.layoutInclude.v1.visibility = View.INVISIBLE

        if (ParticleNetwork.getChainInfo().isEvmChain) {
            transactionAdapter = TransactionListAdapter(requireContext())

            binding.rvTrans.adapter = transactionAdapter
        } else {
            walletTransAdapter = WalletTransAdapter(requireContext())
            binding.rvTrans.adapter = walletTransAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            firstLoad = false
            // already loaded in onFirstLoad
            return
        }
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            // Passes false here, while a pull-to-refresh through loadData passes true.
            lifecycleScope.launch { loadTransactionsTask(false, this@WalletActivityFragment) }
        } else {
            lifecycleScope.launch { TransactionListLoader(this@WalletActivityFragment).load() }
        }
    }

    override fun onFirstLoad() {
        binding.refresh.autoRefresh()
        firstLoad = true
    }

    override fun setListeners() {
        binding.refresh.setOnRefreshListener {
            loadData()
        }
        // The safe calls skip whichever adapter initView left null.
        transactionAdapter?.itemClickListener = TransInfoEvmClickListener(this)
        walletTransAdapter?.fragmentHost = TransListHost(this)
    }

    private fun loadData() {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            lifecycleScope.launch { loadTransactionsTask(true, this@WalletActivityFragment) }
        } else {
            lifecycleScope.launch { TransactionListLoader(this@WalletActivityFragment).load() }
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
