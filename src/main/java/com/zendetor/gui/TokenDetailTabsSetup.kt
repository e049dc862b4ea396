/*
 * Builds the token detail screen's transaction tabs. It starts a rates load in the view model,
 * then fills a pager adapter with four transaction-filter pages (all, out, in, failed) titled from
 * lazyTabs. It attaches that adapter and a tab indicator to the pager and binds the two together.
 * Finally it refreshes the buy, swap and bridge buttons and hides the options icon for the native
 * token.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Sets up ViewPager tabs, indicator, and button visibility
 */
class TokenDetailTabsSetup(private val fragment: WalletTokenDetailEvmFragment) {
    operator fun invoke(e: Throwable) {
        val value = fragment.viewModel
        val tokenAddress = fragment.tokenAddress

        // The rates load runs on its own in viewModelScope, so the tab setup below does not wait
        // for it. It is cancelled when the ViewModel is cleared, not when this view goes away.
        value.viewModelScope.launch {
            TokenRatesLoader(tokenAddress, value).load()
        }

        val binding = fragment.binding

        // Setup pager adapter
        fragment.pagerAdapter = TabFragmentPagerAdapter(fragment.childFragmentManager)
        // Pages are added in the order of lazyTabs indices 0 to 3, and each page's title comes
        // from the same index. lazyTabs must therefore hold at least four entries.
        fragment.pagerAdapter!!.addFragment(
            TransFilterFragmentFactory.createTransFilterFragment(
                fragment.tokenAddress,
                TransStatus.ALL
            ), fragment.lazyTabs[0]
        )
        fragment.pagerAdapter!!.addFragment(
            TransFilterFragmentFactory.createTransFilterFragment(
                fragment.tokenAddress,
                TransStatus.OUT
            ), fragment.lazyTabs[1]
        )
        fragment.pagerAdapter!!.addFragment(
            TransFilterFragmentFactory.createTransFilterFragment(
                fragment.tokenAddress,
                TransStatus.IN
            ), fragment.lazyTabs[2]
        )
        fragment.pagerAdapter!!.addFragment(
            TransFilterFragmentFactory.createTransFilterFragment(
                fragment.tokenAddress,
                TransStatus.FAILED
            ), fragment.lazyTabs[3]
        )

        binding.o.adapter = fragment.pagerAdapter
        binding.o.addOnPageChangeListener(fragment)

        // Setup indicator
        val commonNavigator = CommonNavigator(fragment.requireContext())
        commonNavigator.scrollPivotX = 0.25f
        val tabs = fragment.lazyTabs.toTypedArray()
        val pager = binding.o
        commonNavigator.adapter = TabPagerAdapter(tabs, pager)

        binding.k.navigator = commonNavigator
        // Binding needs both the navigator and the pager adapter set first. After binding, swiping
        // the pager moves the indicator.
        ViewPagerHelper.bind(binding.k, binding.o)
        WalletTokenDetailEvmFragment.updateBuyButton(fragment)
        WalletTokenDetailEvmFragment.updateSwapButton(fragment)
        WalletTokenDetailEvmFragment.updateBridgeButton(fragment)

        // Not shown for the native token
        val address = fragment.tokenAddress
        if (address.isEvmNativeAddress()) {
            binding.ivOpt.visibility =
                View.INVISIBLE
        }
    }
}
