/*
 * Searches tokens by name and shows the paged matches in a list, with controls to clear the query,
 * open the hidden-token screen, add tokens and toggle hiding of suspicious tokens. initView must
 * run before setListeners, because setListeners attaches a load-state listener to the lateinit
 * adapter that initView creates. Each searchTokens call builds a new Pager for its query, backed
 * by a remote mediator and a local paging source, and moves the list over to that pager's
 * LiveData. An activity started through launcherResult closes this screen when it returns
 * RESULT_OK.
 */
package com.zendetor.gui.ui.token_search

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.blankj.utilcode.util.KeyboardUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.HiddenTokenClickListener
import com.zendetor.gui.R
import com.zendetor.gui.SearchInitCoroutine
import com.zendetor.gui.SearchResultHandler
import com.zendetor.gui.SearchTextWatcher
import com.zendetor.gui.SearchTokensAddClickListener
import com.zendetor.gui.SearchTokensLoadListener
import com.zendetor.gui.SeparateAddressInserter
import com.zendetor.gui.SuspiciousTokenToggleListener
import com.zendetor.gui.tokenDisplayUpdateCoroutine
import com.zendetor.gui.TokenHiddenStatusUpdater
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.SearchTokenListAdapter
import com.zendetor.gui.TokenPagingSourceProvider
import com.zendetor.gui.TokenSearchRemoteMediator
import com.zendetor.gui.WalletSearchTokensBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import kotlinx.coroutines.launch

class WalletSearchTokensActivity : BaseActivity<WalletSearchTokensBinding>(R.layout.pn_activity_wallet_search_tokens) {
    var isSearchEnabled = true
    private val viewModel: SeparateAddressInserter by viewModels()
    /**
     * Assigned in setObserver; reading it earlier throws UninitializedPropertyAccessException.
     * Every result it delivers goes to onSearchActivityResult.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    lateinit var searchTokensAdapter: SearchTokenListAdapter
    /** The latest search's results: the one the list follows. */
    private var searchResults: LiveData<PagingData<SplTokenJoinTokenInfo>>? = null
    override fun initView() {
        // The adapter shares this activity's view model, so row actions and the onResume
        // coroutines work on the same instance.
        searchTokensAdapter = SearchTokenListAdapter(this.viewModel)
        binding.g.adapter = searchTokensAdapter
        // The switch starts from the stored setting, not from any state kept by this activity.
        binding.e.setSwitchState(ParticleWalletSetting.isHideSuspiciousToken)
    }

    override fun onResume() {
        super.onResume()
        // Both coroutines run in the view model's scope, so they outlive onPause and stop only
        // when the view model is cleared. A new pair starts on every resume.
        this.viewModel.viewModelScope.launch(block = TokenHiddenStatusUpdater())
        this.viewModel.viewModelScope.launch { tokenDisplayUpdateCoroutine(this@WalletSearchTokensActivity.viewModel) }
    }

    override fun setListeners() {
        binding.a.setOnClickListener(::onCloseClick)
        // Needs the adapter that initView created; if setListeners ran first, this would throw.
        searchTokensAdapter.addLoadStateListener(SearchTokensLoadListener(this))
        binding.d.setOnClickListener(::onClearSearchClick)
        binding.h.setSafeOnClickListener(SearchTokensAddClickListener(this))
        binding.i.setSafeOnClickListener(HiddenTokenClickListener(this))
        binding.e.setSafeOnClickListener(SuspiciousTokenToggleListener(this))
        binding.b.setOnFocusChangeListener(::onSearchFocusChanged)
    }

    override fun setObserver() {
        lifecycleScope.launch(block = SearchInitCoroutine(this))
        binding.b.addTextChangedListener(SearchTextWatcher(this))
        // Activity-result registration must happen before the activity reaches STARTED, or the
        // library throws.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSearchActivityResult)
    }

    //region 事件回调
    private fun onCloseClick(v: View) = finish()

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        when (hasFocus) {
            // While the search box has focus, its frame is outlined in the theme's accent colour;
            // on losing focus the outline becomes transparent.
            true -> binding.f.strokeColor = PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnAccent)
            else -> binding.f.strokeColor = Color.TRANSPARENT
        }
    }

    private fun onClearSearchClick(v: View) {
        // setText also fires the TextWatcher added in setObserver, so clearing reaches
        // SearchTextWatcher like typed input does.
        binding.b.setText("")
        KeyboardUtils.hideSoftInput(v.rootView)
    }

    private fun onSearchActivityResult(result: ActivityResult) {
        // Any other result code, including a cancel, leaves this screen open.
        if (result.resultCode == RESULT_OK) finish()
    }
    //endregion

    //region 数据请求
    @OptIn(ExperimentalPagingApi::class)
    fun searchTokens(likeName: String) {
        // Each query gets its own Pager, mediator and paging-source factory, all built from the
        // same likeName. Pages hold 1000 items and have no placeholders, so the list holds only
        // rows that have loaded.
        val liveData = Pager(
            PagingConfig(pageSize = 1000, enablePlaceholders = false),
            remoteMediator = TokenSearchRemoteMediator(likeName),
            pagingSourceFactory = TokenPagingSourceProvider(likeName)
        ).liveData
        // The observer is bound to this activity's lifecycle; an earlier search's results, which
        // reload whenever the token table changes, stop reaching the list.
        searchResults?.removeObservers(this)
        searchResults = liveData
        liveData.observe(this, SearchResultHandler(this))
    }
    //endregion
}
