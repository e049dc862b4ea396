/*
 * Sets up the process once at start. It stores the application context and instance in the
 * companion for code with no Context at hand. It then initialises the utility, HTTP, key-value,
 * language and FinanceFloatUtil libraries and wires the wallet stack. The EVM and Solana adapters
 * point at the server root with chain-specific paths and are also passed into the combined connect
 * adapter, so one instance of each is shared. After the wallet and smart-account service exist,
 * the saved currency, language and theme are pushed to the wallet. An app-status listener then
 * closes the three sockets in the background and reconnects them on return.
 */
package com.prinoren.app

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.ixririo.adapter.SolanaConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.prinoren.app.utils.FinanceFloatUtil
import com.prinoren.app.utils.LANGUAGE_CHINESE_SIMPLIFIED
import com.prinoren.app.utils.LANGUAGE_CHINESE_TRADITIONAL
import com.prinoren.app.utils.LANGUAGE_JAPANESE
import com.prinoren.app.utils.LANGUAGE_KOREAN
import com.prinoren.app.utils.SAVE_LANGUAGE
import com.prinoren.app.utils.SPUtils
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UnitSymbol
import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.CoinWebSocketManager
import com.prinoren.app.https.ContractSocketManger
import com.zendetor.base.CurrencyEnum
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.connect.ParticleConnect
import auth.core.adapter.AuthCoreAdapter
import network.particle.chains.ChainInfo
import com.hjq.language.MultiLanguages
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV
import com.connect.common.ParticleConnectAdapter
import com.zendetor.gui.ParticleWallet
import com.zendetor.base.isSupportedERC4337
import network.particle.aa.SmartAccountService

/**
 * The application: keeps the app context for the code's preferences and requests, tracks whether the
 * app is in the background, and sets up at start what the code expects to be set up.
 */
class App : Application() {

    companion object {
        /**
         * Both are lateinit, so reading either before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
        lateinit var instance: App

        /**
         * Asks AppUtils directly rather than relying on the status listener below.
         */
        fun isBackground(): Boolean = !AppUtils.isAppForeground()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any library init, so code reached from those calls can already use them.
        mContext = applicationContext
        instance = this
        // Utils.init comes before the AppUtils calls below, which depend on it.
        Utils.init(this)
        OkGo.init(this)
        MMKV.initialize(this)
        MultiLanguages.init(this)
        FinanceFloatUtil.init(this)
        val evm = EVMConnectAdapter(getString(R.string.server_root) + "/chain/evm")
        val solana = SolanaConnectAdapter(getString(R.string.server_root) + "/chain/solana")
        // Ethereum is the starting chain. The Solana adapter reports Loadable only after the chain
        // type changes to Solana.
        ParticleConnect.init(this, ChainInfo.Ethereum, listOf(evm, solana, AuthCoreAdapter(), ParticleConnectAdapter(evm, solana)))
        // Must run before the next line, which reads its supportChainInfos.
        ParticleWallet.init(this)
        // smart accounts on the wallet's ERC-4337 chains, through the stand-in's chain
        val aa = SmartAccountService(getString(R.string.server_root) + "/chain/evm", ParticleWallet.supportChainInfos.filter { it.isSupportedERC4337() }.map { it.id })
        // The same service instance is both registered and made the active one.
        ParticleNetwork.registerAAService(aa)
        ParticleNetwork.setAAService(aa)
        // These read the current saved settings each time they run, so calling them again later
        // re-syncs the wallet.
        setWalletCurrency()
        setWalletLanguage()
        setWalletTheme()
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                // Coin sockets are re-subscribed on return, while the chat and contract sockets
                // reconnect.
                ChatWebSocketManager.backgroundReconnect()
                CoinWebSocketManager.reSubScribe()
                ContractSocketManger.backgroundReconnect()
            }

            override fun onBackground(activity: Activity) {
                ChatWebSocketManager.backgroundClose()
                CoinWebSocketManager.backgroundClose()
                ContractSocketManger.backgroundClose()
            }
        })
    }

    /** The fiat unit the app shows prices in also serves the wallet. */
    fun setWalletCurrency() {
        // Matches the enum value against UnitSymbol.unit ignoring case; with no match, the
        // wallet's fiat coin is left unchanged.
        CurrencyEnum.values().firstOrNull { it.value.equals(UnitSymbol.unit, true) }?.let { ParticleNetwork.setFiatCoin(it) }
    }

    /** The app's language (LanguageUtil's saved type) also serves the wallet. */
    fun setWalletLanguage() {
        ParticleNetwork.setLanguage(
            when (SPUtils.getParam(this, SAVE_LANGUAGE, 0) as Int) {
                LANGUAGE_CHINESE_SIMPLIFIED -> LanguageEnum.ZH_HANS
                LANGUAGE_CHINESE_TRADITIONAL -> LanguageEnum.ZH_HANT
                LANGUAGE_KOREAN -> LanguageEnum.KO
                LANGUAGE_JAPANESE -> LanguageEnum.JA
                else -> LanguageEnum.EN
            }
        )
    }

    /** The app's day or night mode also serves the wallet. */
    fun setWalletTheme() {
        // Day mode maps to the light wallet theme and night mode to the dark one.
        ParticleNetwork.setAppearence(if (Theme.isDay()) ThemeEnum.LIGHT else ThemeEnum.DARK)
    }
}
