/*
 * Fills in a wallet card: the chain icon, the abbreviated address and the wallet name, then
 * launches exportPrivateKey. initView reads the wallet once from the activity-shared view model,
 * picks the Solana or Ethereum icon from the wallet name, and swaps in the smart-account address
 * when AA mode is on. setListeners wires the close, copy-address and copy-text actions.
 */
package com.zendetor.gui

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.toTronBase58
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class ExportPrivateKeyFragment : BaseBindingFragment<CopyAddressBinding>(R.layout.pn_fragment_export_private_key) {
    /**
     * Watches nothing; the wallet is read a single time in initView instead.
     */
    override fun setObserver() {

    }

    lateinit var wallet: WalletInfo
    /**
     * activityViewModels returns the instance owned by the host activity, so a chosenWallet set by
     * another screen is visible here.
     */
    private val viewModel: WalletAAModeViewModel by activityViewModels()

    override fun initView() {

        // Requires chosenWallet to be set already in the activity-shared view model; a null value
        // throws here.
        wallet = viewModel.chosenWallet.value!!

        // Only these two names get the Solana icon; any other name, including an unknown one,
        // falls through to Ethereum.
        if (wallet.walletName == MobileWCWalletName.SolanaConnect.name
            ||
            wallet.walletName == MobileWCWalletName.Phantom.name) {
            binding.ivChainIcon.load(ChainInfo.solana.icon)
        } else {
            binding.ivChainIcon.load(ChainInfo.ethereum.icon)
        }


        var address = WalletAddressUtils.getAddressForWallet(wallet)
        // In AA mode the smart account address is shown; on failure the EOA address is kept
        if (ParticleNetwork.isAAModeEnable()) {
            try {
                // A null smart address also ends up in the catch through !!, so it is handled like
                // a thrown error.
                address = ParticleNetwork.getAAService().getSmartAddress(address)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Particle wallets have the address passed through toTronBase58 before it is abbreviated;
        // others are abbreviated as they are.
        if (WalletAddressUtils.isParticleWallet(wallet)) {
            binding.tvAddress.text  = AmountFormatUtils.abbreviateAddress(address.toTronBase58())
        } else {
            binding.tvAddress.text  = AmountFormatUtils.abbreviateAddress(address)
        }
        binding.tvName.text = wallet.name
        // Tied to the fragment's lifecycleScope, so the coroutine is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            exportPrivateKey()
        }


    }

    companion object {
        val DEFAULT_FLAG = 0
    }

    override fun setListeners()  {
        binding.close.setSafeOnClickListener(DismissClickAction(this))
        binding.rlAddress.setSafeOnClickListener(CopyAddressClick(this))
        binding.tvPrivateKey.setSafeOnClickListener(CopyTextClickHandler(this))
    }
 }
