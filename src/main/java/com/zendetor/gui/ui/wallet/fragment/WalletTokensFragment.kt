/*
 * Shows the wallet's token list through a paging adapter whose data comes from a Pager built in
 * setObserver. TokenRemoteMediator shares the view model's hasData and returnHandleReqIdCache live
 * data, which observers here also watch. The adapter is created in initView but attached to the
 * RecyclerView only in onFirstLoad. The list reloads on pull-to-refresh, on a TokenRefreshEvent,
 * and on resume when the fiat currency has changed since the last check.
 */
package com.zendetor.gui.ui.wallet.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.PagingDataSubmitter
import com.zendetor.gui.R
import com.zendetor.gui.SkeletonScreen
import com.zendetor.gui.TokenLoadStateListener
import com.zendetor.gui.TokenRecordsClickAction
import com.zendetor.gui.TokenRemoteMediator
import com.zendetor.gui.TokenSearchAdapter
import com.zendetor.gui.TokenViewModel
import com.zendetor.gui.TokenPagingSourceFactory
import com.zendetor.gui.TokensLoadHandler
import com.zendetor.gui.WalletTokensBinding
import com.zendetor.gui.WalletTokensLoadCallback
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletTokensFragment : BaseBindingFragment2<WalletTokensBinding>(R.layout.pn_fragment_wallet_tokens) {

    lateinit var adapter: TokenSearchAdapter
    private val tokenViewModel by viewModels<TokenViewModel>()
    internal val mainViewModel by activityViewModels<WalletMainViewModel>()
    internal var skeletonList: SkeletonScreen? = null

    private val tokenAdapter get() = adapter

    /**
     * Captured when the fragment is constructed; onResume compares it with the current currency.
     */
    var fiatCoin: CurrencyEnum = ParticleNetwork.getFiatCoin()

    override fun initView() {
        adapter = TokenSearchAdapter(tokenViewModel)
    }
    override fun onFirstLoad() {
        binding.recyclerView.adapter = tokenAdapter
    }

    /**
     * Reloads the token list.
     * @param event message event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenRefreshEvent) {
        tokenAdapter.refresh()
    }

    override fun onResume() {
        super.onResume()
        // For example, if the fiat currency changes while this screen is paused, the next resume
        // stores the new currency and refreshes. A resume with no change loads nothing.
        if (fiatCoin != ParticleNetwork.getFiatCoin()) {
            fiatCoin = ParticleNetwork.getFiatCoin()
            tokenAdapter.refresh()
        }
    }

    override fun setObserver() {
        tokenViewModel.hasData.observe(viewLifecycleOwner, WalletTokensLoadCallback(this))
        tokenViewModel.returnHandleReqIdCache.observe(
            viewLifecycleOwner,
            TokensLoadHandler(this)
        )
        // A new Pager is built on every call, with pages of 50 and no placeholders. Its live data
        // is observed with the view lifecycle, so observation stops when the view is destroyed.
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator = TokenRemoteMediator(
                tokenViewModel.hasData,
                tokenViewModel.returnHandleReqIdCache
            ),
            pagingSourceFactory = TokenPagingSourceFactory(tokenViewModel)).liveData.observe(
            viewLifecycleOwner, PagingDataSubmitter(this)
        )
        tokenViewModel.tokenLiveData.observe(viewLifecycleOwner, TokenRecordsClickAction)
    }


    override fun setListeners() {
        binding.refresh.setOnRefreshListener {
            refreshData()
        }
        tokenAdapter.addLoadStateListener(TokenLoadStateListener(this))

    }


    private fun refreshData() {
        tokenAdapter.refresh()
    }


    companion object {
        const val ZERO_INDEX = 0
    }
}
