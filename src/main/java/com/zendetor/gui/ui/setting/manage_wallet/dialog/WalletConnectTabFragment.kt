/*
 * Hosts the wallet-connect dialog with two tabs: a QR code for WalletConnect and a pager that
 * lists other wallet apps. initView starts a WalletConnect connection and redraws the QR code for
 * every URI the adapter emits. setListeners builds the pager and the tab switching. The callback
 * is copied into the child page when setListeners runs, so it must be set before then.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ConvertUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.WalletConnectTabDismissClickListener
import com.zendetor.gui.FragmentWalletConnectTabBinding
import com.zendetor.gui.R
import com.zendetor.gui.TabFragmentPagerAdapter
import com.zendetor.gui.WalletAAModeViewModel
import com.zendetor.gui.WalletConnectCallbackAdapter
import com.zendetor.gui.WalletConnectPageChangeListener
import com.zendetor.gui.loadQrBitmap
import com.wallet.connect.adapter.WalletConnectAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WalletConnectTabFragment :
    BaseBindingFragment<FragmentWalletConnectTabBinding>(R.layout.pn_fragment_wallet_connect_tab) {

    var callback: WallectConnectTabCallback? = null

    private var pagerAdapter: TabFragmentPagerAdapter? = null

    companion object

    val viewModel: WalletAAModeViewModel by activityViewModels()

    /**
     * dismissAllowingStateLoss does not throw if the state has already been saved.
     */
    fun hide() {
        dismissAllowingStateLoss()
    }

    override fun initView() {

        // Picks the loading animation by theme: the light one in dark mode, the dark one
        // otherwise.
        if (ParticleNetwork.isDarkMode()) {
            binding.loading.setAnimation(com.zendetor.base.R.raw.loading_light)
        } else {
            binding.loading.setAnimation(com.zendetor.base.R.raw.loading_dark)
        }

        // first throws if no EVM adapter is named WalletConnect, and the cast expects that adapter
        // to be a WalletConnectAdapter.
        val wcAdapter =
            ParticleConnect.getAdapters(ChainType.EVM).first { it.name == "WalletConnect" } as WalletConnectAdapter
        wcAdapter.connect(null, WalletConnectCallbackAdapter(this))
        // The QR tab starts out marked as selected; the tab listeners below swap these two colors.
        binding.qrTab.setCardBackgroundColor(
            resources.getColor(
                R.color.pnQRTabItem
            )
        )
        val wcColor = PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBtnSecondary)
        binding.walletsTab.setCardBackgroundColor(wcColor)
        // Collected on the fragment's lifecycle scope, so each URI emitted while the fragment
        // lives regenerates the QR code.
        wcAdapter.qrUriModel.onEach { generateQrCode(it.uri) }.launchIn(lifecycleScope)
    }

    fun generateQrCode(qrUri: String) {
        // Animates the QR container's layout change, removes the card stroke and shows the
        // progress indicator before the bitmap loads in a coroutine.
        TransitionManager.beginDelayedTransition(binding.qrContainer, AutoTransition())
        binding.card.strokeWidth = ConvertUtils.dp2px(0f)
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch { loadQrBitmap(qrUri) }
    }

    override fun setListeners() {

        binding.close.setSafeOnClickListener(WalletConnectTabDismissClickListener(this))
        // The child fragment manager ties the pages to this fragment's lifecycle.
        pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)

        val secondAdapterFragment = WalletConnectSecondAdapterFragment()
        // Copies the callback value held at this moment, so a later setConnectCallback on this
        // fragment does not reach the page.
        secondAdapterFragment.setConnectCallback(callback)
        secondAdapterFragment.arguments = Bundle().apply {
            // Only page 0 is added, so the pager holds a single page and the previous and next
            // arrows stay hidden.
            putInt(WalletConnectSecondAdapterFragment.Key, 0)
        }
        pagerAdapter?.addFragment(secondAdapterFragment, null)
        binding.viewPager.adapter = pagerAdapter

        // Shows the QR view and hides the pager while keeping its layout space, then marks the QR
        // tab as selected.
        binding.qrTab.setOnClickListener {
            binding.qrContainer.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
            val text =
                PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBtnSecondary)
            binding.qrTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
            binding.walletsTab.setCardBackgroundColor(text)
            binding.walletsIndicator.visibility = View.INVISIBLE
        }
        // Mirrors the QR tab: shows the wallet pager and its indicator, then marks the wallets tab
        // as selected.
        binding.walletsTab.setOnClickListener {
            binding.qrContainer.visibility = View.INVISIBLE
            binding.viewPager.visibility = View.VISIBLE
            val text =
                PnThemeUtils.getThemeColor(requireContext(), network.particle.theme.R.attr.pnBtnSecondary)
            binding.qrTab.setCardBackgroundColor(text)
            binding.walletsTab.setCardBackgroundColor(resources.getColor(R.color.pnQRTabItem))
            binding.walletsIndicator.visibility = View.VISIBLE
        }

        binding.viewPager.addOnPageChangeListener(WalletConnectPageChangeListener(this))

        binding.pagePrevious.visibility = View.INVISIBLE
        binding.pageNext.visibility = View.INVISIBLE
    }

    fun setConnectCallback(callback: WallectConnectTabCallback) {
        this.callback = callback
    }

}
