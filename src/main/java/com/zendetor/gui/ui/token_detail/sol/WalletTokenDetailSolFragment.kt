/*
 * Shows a token's detail screen with its transaction history and its action buttons. initView
 * picks the token address from the activity-shared view model, falling back to
 * Constants.solAddress, and starts loading rates for it in the view model's scope. It then builds
 * four status-filtered transaction tabs and links a tab strip to the pager. Each action button is
 * enabled and dimmed from the current chain's capabilities, and hidden through ParticleWallet
 * flags. The click handlers and the rates observer are built around this fragment itself, and the
 * token image loads in the fragment's lifecycle scope.
 */
package com.zendetor.gui.ui.token_detail.sol

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.FunctionObserver
import com.zendetor.gui.loadSolTokenImage
import com.zendetor.gui.NavigateToBridgeClickLambda
import com.zendetor.gui.OpenBuyClickListener
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SwapClickListener
import com.zendetor.gui.TabNavigatorAdapter
import com.zendetor.gui.TabFragmentPagerAdapter
import com.zendetor.gui.TokenAddressSheetClick
import com.zendetor.gui.TokenDetailRatesUpdater
import com.zendetor.gui.TokenDetailSolBinding
import com.zendetor.gui.TokenDetailSolTabTitlesLambda
import com.zendetor.gui.TokenRatesLoader
import com.zendetor.gui.TokenReceiveClickListener
import com.zendetor.gui.TokenSendClickListener
import com.zendetor.gui.TokenTransFilterFactory
import com.zendetor.gui.TokenTransactionRecordsViewModel
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WalletTokenDetailSolFragment: BaseBindingFragment2<TokenDetailSolBinding>(R.layout.pn_fragment_wallet_token_detail_sol), ViewPager.OnPageChangeListener {
    /**
     * Built on first access. initView reads indices 0 to 3, so the lambda must return at least
     * four titles or tabTitles[3] throws.
     */
    private val tabTitles: Array<String> by lazy {
        TokenDetailSolTabTitlesLambda(this)()
    }
    
    /**
     * Assigned only in initView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: TabFragmentPagerAdapter
    
    /**
     * Scoped to the host activity, so params and liveData are shared with that activity and its
     * other fragments.
     */
    private val viewModel: TokenTransactionRecordsViewModel by activityViewModels()
    
    /**
     * Set exactly once in initView before any tab or rate loader uses it. It is internal, so
     * same-module code holding this fragment can read it.
     */
    internal lateinit var tokenAddress: String
    
    companion object {
        /**
         * Index of the ALL tab, the first page added.
         */
        const val DEFAULT_INDEX = 0
    }
    
    override fun initView() {
        val params = viewModel.params
        // A null params or an empty tokenAddress both fall back to the SOL address. For example,
        // tokenAddress "" resolves to Constants.solAddress.
        if (params != null && !TextUtils.isEmpty(params.tokenAddress)) {
            tokenAddress = params.tokenAddress
        } else {
            tokenAddress = Constants.solAddress
        }
        
        // Launched in the view model's scope rather than the fragment's, so it is cancelled only
        // when the shared view model is cleared.
        viewModel.viewModelScope.launch { TokenRatesLoader(tokenAddress, viewModel).load() }
        
        pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)
        // Insertion order fixes the page order, and titles are paired by index: 0 ALL, 1 OUT, 2
        // IN, 3 FAILED. Reordering one side without the other mislabels the tabs.
        pagerAdapter.addFragment(TokenTransFilterFactory.createFilterFragment(tokenAddress, TransStatus.ALL), tabTitles[DEFAULT_INDEX])
        pagerAdapter.addFragment(TokenTransFilterFactory.createFilterFragment(tokenAddress, TransStatus.OUT), tabTitles[1])
        pagerAdapter.addFragment(TokenTransFilterFactory.createFilterFragment(tokenAddress, TransStatus.IN), tabTitles[2])
        pagerAdapter.addFragment(TokenTransFilterFactory.createFilterFragment(tokenAddress, TransStatus.FAILED), tabTitles[3])
        binding.viewPager.adapter = pagerAdapter
        // All three listener callbacks below are empty, so registering has no visible effect yet.
        binding.viewPager.addOnPageChangeListener(this)
        
        val navigator = CommonNavigator(requireContext())
        // Keeps the selected tab scrolled to about a quarter of the strip's width instead of its
        // centre.
        navigator.scrollPivotX = 0.25f
        val tabNavigatorAdapter = TabNavigatorAdapter(tabTitles, binding.viewPager)
        navigator.adapter = tabNavigatorAdapter
        binding.magicIndicator.navigator = navigator
        // Forwards pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        
        // Buy needs both a mainnet and buy support for the chain. Alpha 0.4 shows the disabled
        // state, and the visibility check below is independent, so payDisabled hides the button
        // even when it is enabled.
        binding.btnBuy.isEnabled = (ParticleNetwork.getChainInfo().isMainnet && isSupportedBuy(ParticleNetwork.getChainInfo()))
        if (binding.btnBuy.isEnabled) {
            binding.btnBuy.alpha = 1f
        }else {
            binding.btnBuy.alpha = 0.4f
        }
        if (ParticleWallet.payDisabled) {
            binding.btnBuy.visibility = View.GONE
        } else {
            binding.btnBuy.visibility = View.VISIBLE
        }
        
        // Swap is enabled if either native or DApp swap is supported. The swapDisabled flag hides
        // the whole container rather than just the button.
        binding.btnSwap.isEnabled = (isSupportedSwap(ParticleNetwork.getChainInfo()) || isSupportedDAppSwap(ParticleNetwork.getChainInfo()))
        if (binding.btnSwap.isEnabled) {
            binding.btnSwap.alpha = 1f
        } else {
            binding.btnSwap.alpha = 0.4f
        }
        if (ParticleWallet.swapDisabled) {
            binding.swapContainer.visibility = View.GONE
        } else {
            binding.swapContainer.visibility = View.VISIBLE
        }
        
        binding.btnBridge.isEnabled = isSupportedBridge(ParticleNetwork.getChainInfo())
        if (binding.btnBridge.isEnabled) {
            binding.btnBridge.alpha = 1f
        } else {
            binding.btnBridge.alpha = 0.4f
        }
        if (ParticleWallet.bridgeDisabled) {
            binding.bridgeContainer.visibility = View.GONE
        } else {
            binding.bridgeContainer.visibility = View.VISIBLE
        }
        
        // INVISIBLE keeps the icon's layout space. For other addresses the icon stays at the
        // layout's own visibility, and its click listener is attached either way.
        if (isEvmNativeAddress(tokenAddress)) {
            binding.ivOpt.visibility = View.INVISIBLE
        }
    }
    
    override fun setListeners() {
        binding.btnBuy.setSafeOnClickListener(OpenBuyClickListener(this))
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.btnSend.setSafeOnClickListener(TokenSendClickListener(this))
        binding.btnReceive.setSafeOnClickListener(TokenReceiveClickListener(this))
        binding.btnSwap.setSafeOnClickListener(SwapClickListener(this))
        // Unlike the other handlers, this one is passed as-is and is not constructed with the
        // fragment.
        binding.btnBridge.setSafeOnClickListener(NavigateToBridgeClickLambda)
        binding.ivOpt.setSafeOnClickListener(TokenAddressSheetClick(this))
    }
    
    override fun setObserver() {
        // Each liveData emission is passed through the updater while this fragment's lifecycle is
        // at least started.
        viewModel.liveData.observe(this, FunctionObserver(TokenDetailRatesUpdater(this)))
        lifecycleScope.launch { loadSolTokenImage() }
    }
    
    
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
    
    override fun onPageSelected(position: Int) {
    }
    
    override fun onPageScrollStateChanged(state: Int) {
    }
    
    /**
     * Ends the whole host activity rather than popping this fragment.
     */
    private fun onBackClicked(view: View?) {
        requireActivity().finish()
    }
}
