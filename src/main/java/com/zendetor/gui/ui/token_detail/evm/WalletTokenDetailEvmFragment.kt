/*
 * Shows the detail screen for one EVM token, or for the native coin, with buy, send, receive, swap
 * and bridge actions and three tabs of filtered transactions. initView resolves the token address
 * from the activity-scoped view model. For a non-native token it first fetches the token's
 * metadata and stores it locally, and only then builds the tabs. setObserver starts a balance
 * fetch on each wallet-list emission and reacts to results on the view model's liveData by
 * toggling view groups and enabling action buttons. onResume closes the activity when the current
 * chain differs from the one seen on the previous resume.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.TabFragmentPagerAdapter
import com.zendetor.gui.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.zendetor.gui.WalletTokenDetailEvmBinding
import com.zendetor.gui.TokenTransactionRecordsViewModel
import com.zendetor.gui.ReceiveSheetClickAction
import com.zendetor.gui.TokenDetailBuyClickListener
import com.zendetor.gui.TokenDetailClickListener
import com.zendetor.gui.TransFilterFragmentFactory
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.utils.Constants
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletTokenDetailEvmFragment :
    BaseBindingFragment2<WalletTokenDetailEvmBinding>(R.layout.pn_fragment_wallet_token_detail_evm),
    ViewPager.OnPageChangeListener {

    /**
     * Lazy because getString needs an attached context; list order sets tab order: all, sent,
     * received.
     */
    internal val lazyTabs by lazy {
        listOf(
            getString(R.string.pn_transaction_filter_all),
            getString(R.string.pn_transaction_filter_sent),
            getString(R.string.pn_transaction_filter_received),
        )
    }
    internal lateinit var tokenAddress: String
    private var chainId: Long? = null

    internal val viewModel by viewModels<TokenTransactionRecordsViewModel>(ownerProducer = { requireActivity() })
    internal lateinit var pagerAdapter: TabFragmentPagerAdapter

    @SuppressLint("FragmentLiveDataObserve")
    override fun initView() {

        // A null or empty address from the params means the native coin.
        tokenAddress = if (!viewModel.params?.tokenAddress.isNullOrEmpty()) {
            viewModel.params?.tokenAddress!!
        } else {
            Constants.NATIVE
        }

        lifecycleScope.launch {
            // Look up and cache a non-native token
            if (tokenAddress != Constants.NATIVE) {
                fetchAndSaveToken()
            }
        }.invokeOnCompletion {
            lifecycleScope.launch(Dispatchers.Main) {
                // TabLayout/ViewPager
                pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)
                lazyTabs.forEachIndexed { _, tab ->
                    pagerAdapter.addFragment(
                        TransFilterFragmentFactory.createTransFilterFragment(
                            tokenAddress,
                            when (tab) {
                                getString(R.string.pn_transaction_filter_all) -> TransStatus.ALL
                                getString(R.string.pn_transaction_filter_sent) -> TransStatus.OUT
                                getString(R.string.pn_transaction_filter_received) -> TransStatus.IN
                                else -> TransStatus.ALL
                            },
                        ), tab
                    )
                }
                binding.o.adapter = pagerAdapter
                binding.o.addOnPageChangeListener(this@WalletTokenDetailEvmFragment)
                binding.k.navigator = CommonNavigator(requireContext()).apply {
                    adapter = TabNavigatorAdapter(lazyTabs.toTypedArray(), binding.o)
                }
                // Links the tab navigator and pager so that swipes and tab taps stay in sync.
                ViewPagerHelper.bind(binding.k, binding.o)
            }
        }
    }

    /**
     * Asks the network for this wallet's data on the single tokenAddress and keeps only the first
     * result; an empty result stores nothing.
     */
    internal suspend fun fetchAndSaveToken() {
        val evm = ParticleNetwork.evm
        val data = evm.getTokensByTokenAddresses(
            ParticleWallet.getWalletAddress(),
            listOf(tokenAddress),
        ).result
        if (data.isEmpty()) {
            return
        }
        val token = data.firstOrNull() ?: return
        // Stores the token's metadata for the current chain.
        DBService.splTokenDao.insert(
            SplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                token.address,
                token.symbol,
                token.decimals,
                token.name,
                token.image,
                1
            )
        )
        // Stores the wallet's holding with the current time; the last value is 10^decimals, e.g.
        // 18 decimals gives 1000000000000000000 and 6 gives 1000000.
        DBService.tokenInfoDao.insert(
            TokenInfo(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                token.address,
                token.symbol,
                token.amount.toBigInteger(),
                token.decimals,
                1,
                System.currentTimeMillis(),
                10.0.pow(token.decimals).toBigDecimal().toBigInteger()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // chainId is null on the first resume, so nothing closes then; e.g. if it was opened on
        // chain 1 and the chain is now 137, the activity finishes.
        if (chainId != null && chainId != ParticleNetwork.getChainInfo().id) {
            requireActivity().finish()
        }
        chainId = ParticleNetwork.getChainInfo().id
    }

    override fun setListeners() {
        binding.btnBuy.setSafeOnClickListener(TokenDetailBuyClickListener(this))

        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnBridge.setSafeOnClickListener {
            it.findNavController().navigate(R.id.action_global_wallet_route_bridge)
        }
        // Opens the send screen with this token, an empty string and a zero amount.
        binding.btnSend.setSafeOnClickListener {
            findNavController().navigate(
                R.id.action_global_wallet_route_send,
                bundleOf(RouterPath.TokenSend.toString() to WalletSendParams(tokenAddress, "", BigInteger.ZERO))
            )
        }
        binding.btnReceive.setSafeOnClickListener(ReceiveSheetClickAction(this))

        // Opens swap with this token and two empty fields.
        binding.btnSwap.setSafeOnClickListener {
            findNavController().navigate(
                R.id.action_global_wallet_route_swap,
                bundleOf("KEY_TOKENADDRESS" to SwapConfig(tokenAddress, "", ""))
            )
        }

        binding.ivOpt.setSafeOnClickListener(TokenDetailClickListener(this))
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun setObserver() {
        // Observed with the fragment itself as lifecycle owner, not the view lifecycle, which the
        // lint suppression allows.
        viewModel.liveData.observe(this) {
            // Only Pair values with a known first element are handled; anything else is ignored.
            when ((it as? Pair<*, *>)?.first) {
                "chains" -> {
                    val balance = it.second as BigDecimal
                    // Both groups show only for a positive balance; zero hides them.
                    binding.groupA.isVisible = balance.toDouble() > 0
                    binding.groupB.isVisible = balance.toDouble() > 0
                }

                "balance" -> {
                    binding.ivToken.setOnClickListener {
                        findNavController().navigate(
                            R.id.pn_action_token_price_detail,
                            bundleOf("key_token" to tokenAddress)
                        )
                    }
                    binding.tvTokenName.setOnClickListener {
                        findNavController().navigate(
                            R.id.pn_action_token_price_detail,
                            bundleOf("key_token" to tokenAddress)
                        )
                    }

                    // Button states are recomputed from the current chain info each time a balance
                    // result arrives.
                    WalletTokenDetailEvmFragment.updateBuyButton(this)
                    WalletTokenDetailEvmFragment.updateSwapButton(this)
                    WalletTokenDetailEvmFragment.updateBridgeButton(this)
                }

                else -> Unit
            }
        }

        lifecycleScope.launch {
            ParticleWallet.wallets.collect {
                // A separate launch per emission keeps collection going while a fetch runs;
                // earlier fetches are not cancelled.
                lifecycleScope.launch {
                    // Fetch balance
                    if (tokenAddress == Constants.NATIVE) {
                        viewModel.getNativeBalance()
                    } else {
                        viewModel.getSPLTokenBalanceAndPriceLocal(tokenAddress)
                    }
                }
            }
        }
    }

    /**
     * The page callbacks are empty; they exist only to satisfy ViewPager.OnPageChangeListener.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {

        private const val defaultValue = 0

        /**
         * Each helper uses apply, so it returns the fragment it was given.
         */
        internal fun updateSwapButton(fragment: WalletTokenDetailEvmFragment) = fragment.apply {
            var state = false
            ParticleNetwork.getChainInfo().run {
                // Either kind of swap support enables the button.
                if (isSupportedSwap || isSupportedDAppSwap) {
                    state = true
                }
            }
            binding.btnSwap.isEnabled = state
            // Disabled buttons are dimmed to 40% opacity.
            binding.btnSwap.alpha = if (binding.btnSwap.isEnabled) {
                1f
            } else {
                0.4f
            }
            // Hiding the container is independent of the enabled state, so a supported swap can
            // still be hidden.
            binding.llSwap.isGone = ParticleWallet.getSwapDisabled()
        }

        internal fun updateBridgeButton(fragment: WalletTokenDetailEvmFragment) = fragment.apply {
            binding.btnBridge.isEnabled = ParticleNetwork.getChainInfo().isSupportedBridge
            binding.btnBridge.alpha = if (binding.btnBridge.isEnabled) {
                1f
            } else {
                0.4f
            }
            binding.llBridge.isGone = ParticleWallet.getBridgeDisabled()
        }

        internal fun updateBuyButton(fragment: WalletTokenDetailEvmFragment) = fragment.apply {
            // Buy needs both a mainnet chain and buy support.
            binding.btnBuy.isEnabled =
                ParticleNetwork.getChainInfo().isMainnet && ParticleNetwork.getChainInfo().isSupportedBuy
            binding.btnBuy.alpha = if (binding.btnBuy.isEnabled) {
                1f
            } else {
                0.4f
            }
            binding.llBuy.isGone = ParticleWallet.getPayDisabled()
        }
    }
}
