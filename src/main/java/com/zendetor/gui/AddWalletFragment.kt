/*
 * Shows a dialog listing ways to add a wallet. initView decides which wallet rows are visible from
 * the registered connect adapters, the chain and AA mode, and the listeners wire each row to its
 * connect or import flow. Results come back through the activity-scoped WalletAAModeViewModel: the
 * private-key import activity's result is posted to aaModeResult. The observer set in setObserver
 * then closes the dialog and finishes the activity task once a non-null wallet arrives. The
 * launcher must be registered in setObserver before the import row is tapped.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import kotlinx.coroutines.launch

class AddWalletFragment : BaseBindingFragment<FragmentAddWalletBinding>(R.layout.pn_fragment_add_wallet){

    companion object {
        val DEFAULT_CODE = 0
    }

    /**
     * Shared with the host activity and its other fragments, so a wallet posted to aaModeResult
     * elsewhere also closes this dialog.
     */
    internal val walletViewModel: WalletAAModeViewModel by activityViewModels()


    override fun initView() {

        if (ParticleConnect.getAdapters().any { it is IParticleConnectAdapter }) {
            // rlPhantom and rlEvmWallets are set again by the checks below, so whichever
            // assignment runs last decides their visibility.
            lifecycleScope.launch {
                binding.rlParticleAuthWallet.isVisible = !ParticleNetwork.isAAModeEnable()
                if(ParticleNetwork.chainInfo.isEvmChain()){
                    binding.rlPhantom.isVisible = false
                    binding.rlEvmWallets.isVisible = true
                } else {
                    binding.rlEvmWallets.isVisible = false
                    binding.rlPhantom.isVisible = true
                }
            }
        } else {
            binding.rlParticleAuthWallet.visibility = View.GONE
        }

        // The import row appears when either the Solana or the EVM connect adapter is registered,
        // and is hidden only when neither is.
        if (!ParticleConnect.isAdapterRegister(MobileWCWalletName.SolanaConnect)
            && !ParticleConnect.isAdapterRegister(MobileWCWalletName.EVMConnect)
        ) {
            binding.rlImportWallet.visibility = View.GONE
        }else{
            binding.rlImportWallet.visibility = View.VISIBLE
        }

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
            binding.rlBitget.visibility = View.VISIBLE
        } else {
            binding.rlBitget.visibility = View.GONE
        }


        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.WalletConnect)) {
            binding.rlWalletConnect.visibility = View.VISIBLE
        } else {
            binding.rlWalletConnect.visibility = View.GONE
        }


        if (ParticleConnect.isAdapterRegister(MobileWCWalletName.Phantom)
            && !ParticleNetwork.isAAModeEnable()
        ) {
            binding.rlPhantom.visibility = View.VISIBLE
        } else {
            binding.rlPhantom.visibility = View.GONE
        }


        // Overrides the chain rows set above. Without edit rights only the chain decides, so on an
        // EVM chain rlPhantom is hidden even when the Phantom adapter is registered. With edit
        // rights, rlPhantom is hidden for an EVM supported chain type or in AA mode, and
        // rlEvmWallets is hidden for a Solana one; otherwise both keep their earlier values.
        if (!ManageWalletActivity.canEdit) {
            if (ParticleNetwork.chainInfo.isEvmChain()) {
                binding.rlPhantom.visibility = View.GONE
                binding.rlEvmWallets.visibility = View.VISIBLE
            } else {
                binding.rlEvmWallets.visibility = View.GONE
                binding.rlPhantom.visibility = View.VISIBLE
            }
        } else {
            if (ParticleWallet.supportChainType
                    .isEvm || ParticleNetwork.isAAModeEnable()
            ) {
                binding.rlPhantom.visibility = View.GONE
            } else if (ParticleWallet.supportChainType.isSol) {
                binding.rlEvmWallets.visibility = View.GONE
            }
        }


        if (PnModuleUtils.isWalletConnectAdapterImplementation()) {
            binding.rlConnectWallet.visibility = View.VISIBLE
        } else {
            binding.rlConnectWallet.visibility = View.GONE
        }

    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }

        binding.rlConnectWallet.setSafeOnClickListener {
            AddWalletChooseFragment().show(parentFragmentManager,"wallet_connect_dialog")
        }

        binding.rlImportWallet.setSafeOnClickListener {
                val intent = Intent(requireContext(), PrivateKeyLoginActivity::class.java)
                // The result arrives in onActivityResult; launcherResult is lateinit and throws if
                // setObserver has not run yet.
                launcherResult.launch(
                    intent
                )
        }

        binding.rlParticleAuthWallet.setSafeOnClickListener(AuthCoreConnectClickListener(this))

    }

    override fun setObserver() {
        // Any non-null wallet, whether from the import result or another screen sharing the view
        // model, ends the whole task via finishAffinity, not just this dialog.
        walletViewModel.aaModeResult.observe(this) {
            if (it != null) {
                dismiss()
                requireActivity().finishAffinity()
            }
        }
        // AndroidX requires this registration before the fragment is started, so it cannot be
        // moved into a click handler.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
    }

    internal lateinit var launcherResult: ActivityResultLauncher<Intent>

    private fun onActivityResult( activityResult: ActivityResult){
        val resultCode = activityResult.resultCode
        val data = activityResult.data

        // Cancelled or failed imports are ignored; a RESULT_OK without the wallet extra posts
        // null, which the observer skips.
        if (resultCode == Activity.RESULT_OK) {
            val walletInfo = data?.getParcelableExtra<WalletInfo>("PRIVATE_KEY_LOGIN_CHAIN_WALLET")
            walletViewModel.aaModeResult.value = walletInfo
        }
    }

}
