/*
 * Shows a paged list of one token's transactions filtered by a TransStatus. initView reads both
 * arguments and creates the adapter, and setObserver depends on all three, so initView must run
 * first. A Pager pairs a local paging source with a TransactionRemoteMediator that receives the
 * view model's eventStart and eventFinish LiveData. Those two values then drive the
 * pull-to-refresh animation and the fade of the list.
 */
package com.zendetor.gui.ui.token_detail

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.R
import com.zendetor.gui.TransFilterBinding
import com.zendetor.gui.TransFilterViewModel
import com.zendetor.gui.TransInfoPagingAdapter
import com.zendetor.gui.TransPagingSourceProvider
import com.zendetor.gui.TransactionRemoteMediator

class WalletTokenTransFilterFragment :
    BaseBindingFragment2<TransFilterBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {
    private lateinit var token: String
    private lateinit var status: TransStatus
    /**
     * Scoped to the activity, so every filter fragment in it shares the same refresh events and
     * start/finish flags.
     */
    private val viewModel by viewModels<TransFilterViewModel>({ requireActivity() })
    internal lateinit var adapter: TransInfoPagingAdapter
    /**
     * Lets the first eventFinish emission skip the fade animation.
     */
    internal var firstLoad = true

    override fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun setObserver() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.action_global_wallet_route_wallet_trans_detail,
                bundleOf("key" to it)
            )
        }
        adapter.addLoadStateListener {
            // On a failed refresh, forces the finished state once so the refresh indicator stops;
            // the check avoids setting the flags again when already finished.
            if (it.refresh is LoadState.Error && viewModel.eventFinish.value != true) {
                viewModel.eventStart.value = false
                viewModel.eventFinish.value = true
            }
        }
        viewModel.eventStart.observe(viewLifecycleOwner) {
            if (it && !binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.autoRefreshAnimationOnly()
            }
        }
        viewModel.eventFinish.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(true)
            if (!firstLoad) {
                // True fades the list in, false fades it out.
                binding.recyclerView.animate().alpha(if (it) 1f else 0f).start()
            }
            firstLoad = false
        }
        // Pages of 10 items with no placeholders; the mediator loads remote data and the provider
        // builds the local source for the same token and status.
        Pager(
            PagingConfig(
                10,
                enablePlaceholders = false
            ),
            remoteMediator = TransactionRemoteMediator(
                status,
                token,
                viewModel.eventStart,
                viewModel.eventFinish
            ),
            pagingSourceFactory = TransPagingSourceProvider(token, status)
        ).liveData.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
    }

    override fun initView() {
        // Throws if the arguments lack a TransStatus under this key, because null cannot be cast
        // to the non-null type.
        status = arguments?.getSerializable("key_trans") as TransStatus
        token = arguments?.getString("key_token").toString()
        adapter = TransInfoPagingAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    override fun onFirstLoad() {
    }

    companion object {
        private const val defaultValue = 0
    }
}
