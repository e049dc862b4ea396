package com.zendetor.gui.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.AddressBookClickAction
import com.zendetor.gui.AppearanceClickAction
import com.zendetor.gui.ConnectedSiteClickAction
import com.zendetor.gui.ContactUsClickAction
import com.zendetor.gui.CurrencyClickAction
import com.zendetor.gui.CurrentWalletClickAction
import com.zendetor.gui.ExperimentalClickAction
import com.zendetor.gui.LanguageClickAction
import com.zendetor.gui.MasterPasswordClickAction
import com.zendetor.gui.MasterPasswordStateJob
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PrivacyClickAction
import com.zendetor.gui.R
import com.zendetor.gui.SecurityClickAction
import com.zendetor.gui.SettingActivityBinding
import com.zendetor.gui.TermsClickAction
import com.zendetor.gui.WalletChecks
import com.zendetor.gui.WalletConnectStateJob
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import kotlinx.coroutines.launch

class SettingActivity :
    BaseActivity<SettingActivityBinding>(R.layout.pn_activity_setting) {

    fun onCloseClicked(view: View) {
        finish()
    }

    override fun initView() {
        binding.s.text = "V 2.1.22"
        if (ParticleWalletSetting.isManageWalletHidden()) {
            binding.i.visibility = View.GONE
        } else {
            binding.i.visibility = View.VISIBLE
        }

        if (ParticleWalletSetting.hideLanguage) {
            binding.l.visibility = View.GONE
        } else {
            binding.l.visibility = View.VISIBLE
        }

        if (ParticleWalletSetting.hideAppearance) {
            binding.g.visibility = View.GONE
        } else {
            binding.g.visibility = View.VISIBLE
        }

        // Values are copied to a list so they can be walked twice and checked for emptiness.
        val serviceList = ParticleNetwork.getRegisterAAServices().values.toList()
        // Solana chains always hide the Experimental entry, even when AA services are registered.
        if (serviceList.isNullOrEmpty() || ParticleNetwork.getChainInfo().isSolanaChain()) {
            binding.k.visibility = View.GONE
        } else {
            // Experimental entry is shown only if a registered AA service supports one of the wallet's chains
            var show = false
            // The label lets the first match leave both loops at once. If no service matches, show
            // stays false.
            loop2@ for (serv in serviceList) {
                val chainInfos = ParticleWallet.getSupportChainInfos()
                // A null or empty chain list skips the service, so the entry stays hidden.
                if (chainInfos.isNullOrEmpty()) {
                    continue
                }
                for ( chainInfo in chainInfos) {
                    val ids = serv.iaaProvider.supportedChainIds
                    val ret = ids.contains(chainInfo.id)
                    if (ret) {
                        show = true
                        break@loop2
                    }
                }

            }
            if (show) {
                binding.k.visibility = View.VISIBLE
            } else {
                binding.k.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // These labels are read on every resume rather than once in initView, so changes made on
        // other screens appear when the user comes back.
        binding.q.text = ParticleNetwork.getFiatCoin().toString()
        binding.r.text = ParticleNetwork.getLanguage().value
        // Any theme value other than LIGHT or DARK shows the follow-system label.
        binding.p.text = when (ParticleNetwork.getAppearence()) {
            ThemeEnum.LIGHT -> {
                getString(R.string.pn_appearence_light)
            }

            ThemeEnum.DARK -> {
                getString(R.string.pn_appearence_dark)
            }

            else -> {
                getString(R.string.pn_appearence_follow_system)
            }
        }
        // The connected-site entry needs WalletConnect support, an EVM chain and a manageable
        // wallet. If any one fails, it is hidden.
        if (ParticleWallet.isSupportWalletConnect() && ParticleNetwork.getChainInfo().isEvmChain() && WalletChecks.isManageable(
                ParticleWallet.getWallet()
            )) {
            binding.h.visibility = View.VISIBLE
        } else {
            binding.h.visibility = View.GONE
        }

        // This runs in lifecycleScope, so it is cancelled when the activity is destroyed. Each
        // resume starts a new run.
        lifecycleScope.launch(block = WalletConnectStateJob(this@SettingActivity, null))

        if (WalletChecks.isManageable(ParticleWallet.getWallet())) {
            binding.n.visibility = View.VISIBLE
        } else {
            binding.n.visibility = View.GONE
        }

        // Only AuthCore wallets show the master password entry. A null wallet hides it.
        if (ParticleWallet.getWallet()?.walletName == MobileWCWalletName.AuthCore.name) {
            binding.e.visibility = View.VISIBLE
        } else {
            binding.e.visibility = View.GONE
        }

        lifecycleScope.launch(block = MasterPasswordStateJob(this@SettingActivity, null))
    }

    override fun setListeners() {
        binding.a.setOnClickListener(::onCloseClicked)
        binding.f.setSafeOnClickListener(AddressBookClickAction.INSTANCE)
        binding.j.setSafeOnClickListener(CurrencyClickAction(this))
        binding.i.setSafeOnClickListener(CurrentWalletClickAction(this))
        binding.h.setSafeOnClickListener(ConnectedSiteClickAction(this))
        binding.l.setSafeOnClickListener(LanguageClickAction(this))
        binding.g.setSafeOnClickListener(AppearanceClickAction(this))
        binding.n.setSafeOnClickListener(SecurityClickAction(this))
        binding.e.setSafeOnClickListener(MasterPasswordClickAction(this))
        binding.d.setSafeOnClickListener(ContactUsClickAction(this))
        binding.k.setSafeOnClickListener(ExperimentalClickAction(this))
        binding.m.setSafeOnClickListener(PrivacyClickAction(this))
        binding.o.setSafeOnClickListener(TermsClickAction(this))
    }

    companion object {
        const val defaultCode = 0
    }
}
