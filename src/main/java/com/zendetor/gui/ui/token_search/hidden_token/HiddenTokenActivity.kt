/*
 * Shows the hidden tokens in a paged list. initView creates the adapter around
 * hiddenTokenViewModel, and setListeners, which needs that adapter, attaches its load-state
 * listener. setListeners also starts tokenDisplayUpdateCoroutine in the wallet view model's scope
 * and observes a Pager's LiveData, which HiddenTokenListSubmitter receives.
 */
package com.zendetor.gui.ui.token_search.hidden_token

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.zendetor.gui.HiddenTokenBinding
import com.zendetor.gui.HiddenTokenListSubmitter
import com.zendetor.gui.HiddenTokenLoadStateListener
import com.zendetor.gui.HiddenTokenPagingSourceFactory
import com.zendetor.gui.HiddenTokenViewModel
import com.zendetor.gui.R
import com.zendetor.gui.SeparateAddressInserter
import com.zendetor.gui.tokenDisplayUpdateCoroutine
import com.zendetor.gui.TokenListAdapter
import com.zendetor.gui.base.activity.BaseActivity
import kotlinx.coroutines.launch

class HiddenTokenActivity : BaseActivity<HiddenTokenBinding>(R.layout.pn_activity_hidden_token) {
    private val hiddenTokenViewModel: HiddenTokenViewModel by viewModels()
    private val walletViewModel: SeparateAddressInserter by viewModels()
    /**
     * Set in initView; setListeners reads it, so initView has to run first.
     */
    lateinit var hiddenTokenAdapter: TokenListAdapter
    private fun onBackClick(view: View) = finish()

    override fun initView() {
        super.initView()
        hiddenTokenAdapter = TokenListAdapter(this.hiddenTokenViewModel)
        binding.c.adapter = hiddenTokenAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.b.setOnClickListener(::onBackClick)
        hiddenTokenAdapter.addLoadStateListener(HiddenTokenLoadStateListener(this))
        // Runs in the wallet view model's scope, not the activity's, so it continues until that
        // view model is cleared.
        walletViewModel.viewModelScope.launch { tokenDisplayUpdateCoroutine(walletViewModel) }
        // There is no remote mediator, so rows come only from the paging source. Pages hold 1000
        // items without placeholders.
        val liveData = Pager(
            PagingConfig(pageSize = 1000, enablePlaceholders = false),
            pagingSourceFactory = HiddenTokenPagingSourceFactory
        ).liveData
        liveData.observe(this, HiddenTokenListSubmitter(this))
    }
}
