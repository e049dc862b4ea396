/*
 * A wallet picker that shows a row for each wallet whose adapter is registered and connects the
 * tapped wallet through its EVM adapter. Before connecting, connectWallet records the current
 * chain and may switch to Ethereum. On dismiss, that chain is restored unless chainSelected was
 * set, and pendingJob is cancelled. Each onResume cancels the previous observeJob and starts a new
 * AddWalletResumeCoroutine, so only the latest launch from here stays active.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class AddWalletChooseFragment : BaseBindingFragment<AddWalletChooseBinding>(R.layout.pn_fragment_add_wallet_choose) {

    /**
     * Holds the coroutine started in onResume; it is replaced on every resume.
     */
    var observeJob: Job? = null
    /**
     * Set to true in onDismiss.
     */
    var dismissed: Boolean = false
    /**
     * When still false at dismissal, previousChain is put back as the active chain.
     */
    var chainSelected: Boolean = false
    /**
     * Cancelled in onDismiss.
     */
    var pendingJob: Job? = null
    /**
     * Captured in connectWallet before any chain switch; stays null until a wallet is tapped.
     */
    var previousChain: ChainInfo? = null
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    val viewModel by activityViewModels<WalletAAModeViewModel>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
        // Undoes a chain switch made by connectWallet. If connectWallet never ran, previousChain
        // is null and nothing changes.
        if (!chainSelected) {
            previousChain?.let { ParticleConnect.setChain(it) }
        }
        pendingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first stops a second resume from leaving two observers running.
        observeJob?.cancel()

        observeJob = lifecycleScope.launch { AddWalletResumeCoroutine().run() }
    }

    // Connects the EVM adapter matching the chosen wallet, switching to Ethereum first when the current chain is not EVM.
    fun connectWallet(wallet: MobileWCWalletName) {
        LoadingDialog.show(requireContext())
        // Taken before the switch below, so onDismiss can return to the chain the user was on.
        previousChain = ParticleNetwork.getChainInfo()

        // For example, on a non-EVM chain the chain becomes Ethereum, so an EVM adapter can
        // connect.
        if (!ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.Ethereum)
        }

        // first throws NoSuchElementException if no EVM adapter's name equals the enum name.
        // initView only shows rows whose adapter isAdapterRegister reports.
        val adapter = ParticleConnect.getAdapters(ChainType.EVM)
            .first { it.name == wallet.name }
        // The connect result goes to a handler that holds both this fragment and the adapter.
        adapter.connect(null, AddWalletChooseConnectCallbackHandler(this, adapter))
    }

    override fun initView() {
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.MetaMask)) {
            binding.rlMetaMask.visibility = View.VISIBLE
        } else {
            binding.rlMetaMask.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Rainbow)) {
            binding.rlRainbow.visibility = View.VISIBLE
        } else {
            binding.rlRainbow.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Trust)) {
            binding.rlTrust.visibility = View.VISIBLE
        } else {
            binding.rlTrust.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.ImToken)) {
            binding.rlImToken.visibility = View.VISIBLE
        } else {
            binding.rlImToken.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Bitget)) {
            binding.rlBitKeep.visibility = View.VISIBLE
        } else {
            binding.rlBitKeep.visibility = View.GONE
        }
        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.WalletConnect)) {
            binding.rlWalletConnect.visibility = View.VISIBLE
        } else {
            binding.rlWalletConnect.visibility = View.GONE
        }
        // When canEdit is false, the chain decides the layout: an EVM chain shows the EVM group
        // and hides Phantom, and any other chain does the reverse. When canEdit is true,
        // evmWalletGroup is left as it was, and Phantom shows only if its adapter is registered
        // and AA mode is off.
        if (!ManageWalletActivity.canEdit) {
            if (ParticleNetwork.getChainInfo().isEvmChain()) {
                binding.rlPhantom.visibility = View.GONE
                binding.evmWalletGroup.visibility = View.VISIBLE
            } else {
                binding.evmWalletGroup.visibility = View.GONE
                binding.rlPhantom.visibility = View.VISIBLE
            }
        } else {
            //only when canEdit true show.
            if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Phantom) && !ParticleNetwork.isAAModeEnable) {
                binding.rlPhantom.visibility = View.VISIBLE
            } else {
                binding.rlPhantom.visibility = View.GONE
            }
        }
    }

    override fun setListeners() {
        // Closing goes through a listener object that holds this fragment.
        binding.close.setSafeOnClickListener(
            AddWalletChooseDismissClickListener(this)
        )

        binding.rlMetaMask.setSafeOnClickListener {
            connectWallet(MobileWCWalletName.MetaMask)
        }

        binding.rlRainbow.setSafeOnClickListener {
            connectWallet(MobileWCWalletName.Rainbow)
        }

        binding.rlTrust.setSafeOnClickListener {
            connectWallet(MobileWCWalletName.Trust)
        }

        binding.rlImToken.setSafeOnClickListener {
            connectWallet(MobileWCWalletName.ImToken)
        }

        binding.rlBitKeep.setSafeOnClickListener {
            connectWallet(MobileWCWalletName.Bitget)
        }

        // WalletConnect and Phantom use their own handler objects instead of connectWallet.
        binding.rlWalletConnect.setSafeOnClickListener(
            ConnectWalletClickHandler(this)
        )

        binding.rlPhantom.setSafeOnClickListener(
            ConnectPhantomLambda(this)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
