/*
 * Lists a token's transactions filtered by one TransStatus, paging 20 at a time through a remote
 * mediator and a paging source that both receive the same token and status. The adapter is created
 * in initView, and its load-state handler and the Pager are hooked up in setObserver;
 * pull-to-refresh reloads that adapter. The view model is shared with the host activity, and its
 * transaction-detail event is observed with WalletTransDetailOpener.
 */
package com.zendetor.gui.ui.token_detail

import androidx.fragment.app.activityViewModels
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData

import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.FunctionObserverAdapter
import com.zendetor.gui.FunctionObserverAdapter5
import com.zendetor.gui.PagingDataSubmitLambda
import com.zendetor.gui.R
import com.zendetor.gui.RefreshStateHandler
import com.zendetor.gui.TransFetchCallback
import com.zendetor.gui.TransFilterBinding
import com.zendetor.gui.TransHistoryPager
import com.zendetor.gui.TransMediator
import com.zendetor.gui.TransactionPagingAdapter
import com.zendetor.gui.WalletTokenTransFilterViewModel
import com.zendetor.gui.WalletTransDetailOpener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WalletTokenTransFilterEvmFragment :
    BaseBindingFragment2<TransFilterBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {
    private val viewModel: WalletTokenTransFilterViewModel by activityViewModels()

    lateinit var adapter: TransactionPagingAdapter

    lateinit var status: TransStatus
    lateinit var token: String
    var isInitialLoad = true

    override fun initView() {
        // The key_trans argument is required; if the arguments or the value are missing, casting
        // null to TransStatus throws.
        status = arguments?.getSerializable("key_trans") as TransStatus
        // A missing key_token becomes the literal string "null" through toString rather than an
        // exception.
        token = arguments?.getString("key_token").toString()
        adapter = TransactionPagingAdapter(viewModel)
        binding.recyclerView.adapter = adapter


    }

    override fun onFirstLoad() {

    }

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    override fun setObserver() {

        // Observed with viewLifecycleOwner so the observer is dropped when the fragment's view is
        // destroyed.
        viewModel.transDetailEvent.observe(viewLifecycleOwner, FunctionObserverAdapter5(WalletTransDetailOpener(this)))
        adapter.addLoadStateListener(RefreshStateHandler(this))

        val fetchCallback = TransFetchCallback(this)
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            remoteMediator = TransMediator(token, fetchCallback, status),
            pagingSourceFactory = TransHistoryPager(token, status)
        ).liveData.observe(viewLifecycleOwner, FunctionObserverAdapter(PagingDataSubmitLambda(this)))

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        adapter.refresh()
    }

}
