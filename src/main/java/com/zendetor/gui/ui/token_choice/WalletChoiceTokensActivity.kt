/*
 * Shows a searchable, pull-to-refresh paged token list for one chain, in one of two modes picked
 * by the WalletChoiceTokensParamsKey extra: mint selection with SplTokenPagingAdapter, or the
 * general list with TokenRatesPagingAdapter. initView creates only the adapter for the chosen
 * mode, and setListeners attaches a load-state handler to whichever adapter exists at that point.
 * setObserver starts a load with an empty query and registers the search text watcher. Every load
 * builds a fresh Pager and detaches the observers of the previous paging LiveData first, so only
 * the newest query reaches the list.
 */
package com.zendetor.gui.ui.token_choice

import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData

import com.blankj.utilcode.util.KeyboardUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.FunctionObserverAdapter5
import com.zendetor.gui.MintListCallback
import com.zendetor.gui.TokenChoicePagingDataSubmitter
import com.zendetor.gui.R
import com.zendetor.gui.TokenChoiceSearchTextWatcher
import com.zendetor.gui.SplTokenPagingAdapter
import com.zendetor.gui.SplTokenRatesLambda
import com.zendetor.gui.TokenChoiceResultHandler
import com.zendetor.gui.TokenInfoRemoteMediator
import com.zendetor.gui.TokenInfoViewModel
import com.zendetor.gui.TokenListQuery
import com.zendetor.gui.TokenLoadStateHandler
import com.zendetor.gui.TokenRatesPagingAdapter
import com.zendetor.gui.RefreshRemoteMediator
import com.zendetor.gui.TokenSearchResultLambda
import com.zendetor.gui.WalletChoiceLoadStateHandler
import com.zendetor.gui.WalletChoiceTokensBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WalletChoiceTokensActivity :
    BaseActivity<WalletChoiceTokensBinding>(R.layout.pn_activity_wallet_choice_tokens) {

    private val viewModel: TokenInfoViewModel by viewModels()
    /**
     * Exactly one of this and mintAdapter is set in initView; the other stays null, which is why
     * callers use safe calls on both.
     */
    internal var tokenAdapter: TokenRatesPagingAdapter? = null
    internal var mintAdapter: SplTokenPagingAdapter? = null
    private var isMintSelection = false
    private var selectedMint: String? = null
    /**
     * LiveData of the Pager from the latest load, kept so the next load can remove its observers;
     * typed with a star so either mode's Pager can be stored here.
     */
    private var pagingLiveData: LiveData<*>? = null


    override fun initView() {
        intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)
        isMintSelection = intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)
        selectedMint = intent.getStringExtra("SelectedMint")
        // Defaults to -1 when no chain id is passed; the load methods read -1 as the current
        // chain.
        val chainId = intent.getLongExtra("keyChainId", -1)

        viewModel.chainId = chainId

        binding.recyclerView.let {
            if (isMintSelection) {
                mintAdapter = SplTokenPagingAdapter(viewModel)
                it.adapter = mintAdapter
            } else {
                tokenAdapter = TokenRatesPagingAdapter(viewModel)
                it.adapter = tokenAdapter
            }
        }

    }

    override fun setListeners() {
        binding.back.setOnClickListener(this::onCloseClick)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)

        // Only the adapter built in initView is non-null here, so a single load-state handler is
        // attached.
        mintAdapter?.addLoadStateListener(WalletChoiceLoadStateHandler(this))
        tokenAdapter?.addLoadStateListener(TokenLoadStateHandler(this))
        binding.clear.setOnClickListener(this::onClearClick)
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged)

    }

    override fun setObserver() {
        // Loads with an empty query before the search watcher is registered below.
        loadTokens("")
        viewModel.token.observe(this, FunctionObserverAdapter5(TokenSearchResultLambda(this)))
        viewModel.selectedToken.observe(this, FunctionObserverAdapter5(TokenChoiceResultHandler(this)))
        binding.etSearch.addTextChangedListener(TokenChoiceSearchTextWatcher(this))
    }

    /**
     * Refreshes both adapters; the null one is skipped, so only the list of the current mode
     * reloads.
     */
    private fun onRefresh(it: RefreshLayout) {
        tokenAdapter?.refresh()
        mintAdapter?.refresh()
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onClearClick(v: View) {

        binding.etSearch.setText("")
        KeyboardUtils.hideSoftInput(v.rootView)

    }

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {

        if (hasFocus) {
            binding.searchCard.strokeColor =
                PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnAccent)
        } else {
            // A stroke color of 0 is fully transparent, which hides the focus outline.
            binding.searchCard.strokeColor = 0
        }
    }

    fun loadTokens(query: String) {
        if (isMintSelection) {
            // Mint mode requires the SelectedMint extra; if it was not passed, the non-null
            // assertion throws here.
            val lockMints = selectedMint!!
            loadMints(query, lockMints)
        } else {
            loadAllTokens(query)
        }
    }

    private fun loadMints(query: String, lockMints: String) {

        val chainId = viewModel.chainId
        // -1 means no chain was passed in, so the current chain is used
        val chainInfo = if (chainId.toInt() == -1) ParticleNetwork.getChainInfo() else {
            ChainInfoUtils.getChainById(chainId)
        }

        // Mint lists use a mediator built for the resolved chain, unlike the general list.
        val remoteMediator = TokenInfoRemoteMediator(chainInfo)

        // Old observers are removed first so results of a previous query stop being delivered to
        // the adapter.
        pagingLiveData?.removeObservers(this)
        val pagingData = Pager(
            config = PagingConfig(
                pageSize = 150,
                enablePlaceholders = false,
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = SplTokenRatesLambda(
                chainInfo,
                query,
                lockMints
            )
        ).liveData
        pagingLiveData = pagingData
        pagingData.observe(
            this,
            FunctionObserverAdapter5(MintListCallback(this))
        )
    }


    private fun loadAllTokens(query: String) {

        // With no SelectedMint extra, an empty string is passed to the query.
        val token = selectedMint ?: ""

        val chainId = viewModel.chainId
        // -1 means no chain was passed in, so the current chain is used
        val chainInfo = if (chainId.toInt() == -1) ParticleNetwork.getChainInfo() else {
            ChainInfoUtils
                .getChainById(chainId)
        }

        val remoteMediator = RefreshRemoteMediator()

        pagingLiveData?.removeObservers(this)
        val pagingData = Pager(
            config = PagingConfig(
                pageSize = 150 * 100,
                enablePlaceholders = false,
            ),
            remoteMediator = remoteMediator,
            pagingSourceFactory = TokenListQuery(
                chainInfo,
                query,
                token
            )
        ).liveData
        pagingLiveData = pagingData
        pagingData.observe(
            this,
            FunctionObserverAdapter5(TokenChoicePagingDataSubmitter(this))
        )
    }

}
