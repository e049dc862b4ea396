/*
 * Builds the settings screen from two passes. initView runs once and shows or hides rows from the
 * ParticleWalletSetting flags and from the registered AA services. onResume refreshes the
 * currency, language and appearance labels and the rows that depend on the current wallet and
 * chain every time the screen comes back. On each resume it also starts two coroutines on
 * lifecycleScope, a wallet loader and a login check, which are cancelled when the activity is
 * destroyed. setListeners gives each row its own handler object, and every handler except the
 * first receives this activity.
 */
package com.zendetor.gui.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.OpenAddressBookAction
import com.zendetor.gui.AppearanceClickAction
import com.zendetor.gui.ConnectedSiteOpener
import com.zendetor.gui.ContactUsClickAction
import com.zendetor.gui.ManageWalletClick
import com.zendetor.gui.MasterPasswordClickListener
import com.zendetor.gui.OpenExperimentalListener
import com.zendetor.gui.OpenTermsLambda
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PrivacyPolicyClickListener
import com.zendetor.gui.R
import com.zendetor.gui.SettingAccountSecurityLambda
import com.zendetor.gui.SettingActivityBinding
import com.zendetor.gui.SettingCurrencyClickListener
import com.zendetor.gui.SettingLanguageClickListener
import com.zendetor.gui.SettingLoginCheckCoroutine
import com.zendetor.gui.SettingWalletLoader
import com.zendetor.gui.WalletAddressUtils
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

        // k is hidden outright when no AA service is registered or the current chain is Solana;
        // only otherwise does the chain matching below run.
        val serviceList = ParticleNetwork.getRegisterAAServices().values.toList()
        if (serviceList.isNullOrEmpty() || ParticleNetwork.getChainInfo().isSolanaChain()) {
            binding.k.visibility = View.GONE
        } else {
            // Experimental entry is shown only if a registered AA service supports one of the wallet's chains
            var show = false
            // The labelled break leaves both loops on the first match. For example, if a service
            // supports ids [1, 137] and the wallet lists a chain with id 137, show becomes true
            // and no later service is checked.
            loop2@ for (serv in serviceList) {
                val chainInfos = ParticleWallet.supportChainInfos
                // The same chain list is read for every service, so when it is null or empty every
                // iteration is skipped and show stays false.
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

        binding.q.text = ParticleNetwork.getFiatCoin().toString()
        binding.r.text = ParticleNetwork.getLanguage().value
        // Any theme value other than LIGHT or DARK falls through to the follow-system label.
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
        // h is shown only when all three conditions hold: WalletConnect is supported, the chain is
        // EVM, and the current wallet is a Particle wallet.
        if (ParticleWallet.isSupportWalletConnect() && ParticleNetwork.getChainInfo().isEvmChain() && WalletAddressUtils.isParticleWallet(
                ParticleWallet.getWallet()
            )) {
            binding.h.visibility = View.VISIBLE
        } else {
            binding.h.visibility = View.GONE
        }

        // The wallet loader is launched again on every resume, not once per activity.
        lifecycleScope.launch { SettingWalletLoader(this@SettingActivity).load() }

        if (WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
            binding.n.visibility = View.VISIBLE
        } else {
            binding.n.visibility = View.GONE
        }

        // The wallet name is compared with the enum constant's name string. A null wallet yields
        // null, so e is hidden.
        if (ParticleWallet.getWallet()?.walletName == MobileWCWalletName.AuthCore.name) {
            binding.e.visibility = View.VISIBLE
        } else {
            binding.e.visibility = View.GONE
        }

        lifecycleScope.launch { SettingLoginCheckCoroutine(this@SettingActivity)() }
    }

    override fun setListeners() {
        // a uses the plain click listener, while every other row goes through
        // setSafeOnClickListener.
        binding.a.setOnClickListener(::onCloseClicked)
        binding.f.setSafeOnClickListener(OpenAddressBookAction)
        binding.j.setSafeOnClickListener(SettingCurrencyClickListener(this))
        binding.i.setSafeOnClickListener(ManageWalletClick(this))
        binding.h.setSafeOnClickListener(ConnectedSiteOpener(this))
        binding.l.setSafeOnClickListener(SettingLanguageClickListener(this))
        binding.g.setSafeOnClickListener(AppearanceClickAction(this))
        binding.n.setSafeOnClickListener(SettingAccountSecurityLambda(this))
        binding.e.setSafeOnClickListener(MasterPasswordClickListener(this))
        binding.d.setSafeOnClickListener(ContactUsClickAction(this))
        binding.k.setSafeOnClickListener(OpenExperimentalListener(this))
        binding.m.setSafeOnClickListener(PrivacyPolicyClickListener(this))
        binding.o.setSafeOnClickListener(OpenTermsLambda(this))
    }

    companion object {
        const val defaultCode = 0
    }
}
