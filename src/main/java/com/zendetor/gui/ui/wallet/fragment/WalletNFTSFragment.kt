/*
 * Shows the NFT list in a two-column grid, backed by a paging adapter fed from
 * NFTViewModel.flowNfts. All reads of the adapter go through nftAdapter, which returns the current
 * adapter field, so refreshes and submitted pages reach whichever adapter is installed. An
 * NFTRefreshEvent replaces the adapter, reapplies the suspicious-NFT filter setting, rewires the
 * listeners and registers the paging observer again before refreshing.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.NftInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.zendetor.gui.NFTViewModel
import com.zendetor.gui.NftItemClickHandler
import com.zendetor.gui.NftListAdapter
import com.zendetor.gui.NftLoadStateListener
import com.zendetor.gui.R
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.WalletNFTSFragmentBinding
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNFTSFragment : BaseBindingFragment2<WalletNFTSFragmentBinding>(R.layout.pn_fragment_wallet_nfts) {

    private val viewModel by viewModels<NFTViewModel>()
    lateinit var adapter: NftListAdapter
    /**
     * This is a getter, not a copy: it reads adapter on every access, so it follows the swap made
     * in onMessageEvent.
     */
    private val nftAdapter get() = adapter

    override fun onFirstLoad() {}

    /**
     * Called once for each new adapter. The load-state listener is added to whichever adapter is
     * current at the time of the call.
     */
    fun setupListeners() {
        binding.refresh.setOnRefreshListener {
            refreshData()
        }
        nftAdapter.addLoadStateListener(NftLoadStateListener(this))
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvNft.layoutManager = layoutManager
        adapter = NftListAdapter(viewModel)
        binding.layoutInclude.v1.visibility = View.INVISIBLE

        // The setting is read once here. Later changes take effect only when onMessageEvent builds
        // a new adapter.
        adapter.scamFilterEnabled = ParticleWalletSetting.isHideSuspiciousNFT
        binding.rvNft.adapter = adapter
        setupListeners()

    }

    override fun setObserver() {
        viewModel.nftClick.observe(
            viewLifecycleOwner,
            NftItemClickHandler(this)
        )
        viewModel.flowNfts.observe(viewLifecycleOwner, pagingObserver)
    }


    private fun refreshData() {
        nftAdapter.refresh()
    }

    /**
     * Kept as a single instance so that onMessageEvent can remove the same observer it registered.
     */
    private val pagingObserver = androidx.lifecycle.Observer<PagingData<NftInfo>> { pagingData ->
        submitPagingData(pagingData = pagingData)
    }

    private fun submitPagingData(pagingData: PagingData<NftInfo>) {
        // Submission is tied to the view lifecycle, the same owner the observer uses.
        nftAdapter.submitData(lifecycle = viewLifecycleOwner.lifecycle, pagingData = pagingData)
    }


    /**
     * Re-subscribes to the NFT list, installs a new adapter and reloads it.
     * @param event message event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NFTRefreshEvent) {
        adapter = NftListAdapter(viewModel)
        binding.rvNft.adapter = adapter
        setupListeners()
        adapter.scamFilterEnabled = ParticleWalletSetting.isHideSuspiciousNFT
        // Observing again hands the list to the new adapter; removing first keeps a single registration.
        viewModel.flowNfts.removeObserver(pagingObserver)
        viewModel.flowNfts.observe(viewLifecycleOwner, pagingObserver)
        nftAdapter.refresh()
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
