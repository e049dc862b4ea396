/*
 * A process-wide singleton holds the wallet module's selected wallet, its supported chains and its
 * feature settings. init runs once and then calls setSupportChain, which fills supportChainInfos
 * and derives supportChainType from it. The selected wallet sits in the wallet field and the
 * wallets flow, which setWalletInfo updates together. The address getters read that wallet and
 * throw if none is set, and the buy entry points build a URL from it plus the current chain, fiat
 * coin, theme and language. Simple on/off flags are persisted through PrefUtils, and the other
 * display options go through ParticleWalletSetting.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.connect.common.IConnectAdapter
import com.zendetor.api.ParticleNetworkApi
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isTron
import com.zendetor.base.model.WCPeerMeta
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.WebUrlBuilder
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.MutableStateFlow
import network.particle.chains.ChainInfo

object ParticleWallet {
    /**
     * Only initSupportType assigns this, so reading it before init or setSupportChain throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportChainType: SupportChainType

    /**
     * Set once by init and never cleared, so every later init call returns at once and ignores its
     * supportChain argument.
     */
    private var sdkInitialized = false
    /**
     * The caller's chain list as given; null means the list is derived from all known chains in
     * initSupportChain.
     */
    private var supportChain: List<ChainInfo>? = null

    /**
     * Read with !! by the address getters, so it must be set before any of them is called.
     */
    internal var wallet: WalletInfo? = null

    @JvmStatic
    fun getWallet(): WalletInfo? = wallet

    /** The selected wallet, emitted each time another one is set. */
    val wallets = MutableStateFlow<WalletInfo?>(null)
    /**
     * Starts empty and is replaced as a whole by initSupportChain, never edited in place.
     */
    internal var supportChainInfos: List<ChainInfo> = ArrayList()

    @JvmStatic
    fun init(context: Context, supportChain: List<ChainInfo>? = null): ParticleWallet {
        // Later chain changes must go through setSupportChain, because a repeated init is a no-op.
        if (sdkInitialized) {
            return this
        }
        sdkInitialized = true

        try {
            // A WebView is created on the application context and destroyed right away; any
            // exception from this is swallowed so the rest of init still runs.
            WebView(context.applicationContext).destroy()
        } catch (e: Exception) {

        }


        WalletUtils.initWalletChain()

        ImageLoaderSetup.initImageLoader(context)

        setSupportChain(supportChain)


        // Re-applies the appearance already stored in ParticleNetwork by passing it back to its
        // own setter.
        ParticleNetwork.setAppearence(ParticleNetwork.getAppearence())
        return this
    }

    /**
     * Extension form on ParticleNetwork; the plain overload below calls it with the
     * ParticleNetwork object as receiver.
     */
    @JvmStatic
    fun ParticleNetwork.displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.setDisplayNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.displayNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun ParticleNetwork.priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.setPriorityNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.priorityNFTContractAddresses(nftAddress)
    }

    /**
     * Unlike the NFT setters, this writes the list to both ParticleWalletSetting and
     * ParticleNetworkApi, so both readers see the same priority tokens.
     */
    @JvmStatic
    fun ParticleNetwork.priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.setPriorityTokenAddresses(tokenAddress)
        ParticleNetworkApi.priorityTokenAddresses = tokenAddress
    }

    @JvmStatic
    fun priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleNetwork.priorityTokenAddresses(tokenAddress)
    }

    /**
     * Has no ParticleNetwork extension counterpart and only updates ParticleWalletSetting.
     */
    @JvmStatic
    fun displayTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.setDisplayTokenAddresses(tokenAddress)
    }

    /**
     * Both steps run in this order because initSupportType reads the supportChainInfos that
     * initSupportChain has just built.
     */
    @JvmStatic
    fun setSupportChain(supportChain: List<ChainInfo>?) {
        this.supportChain = supportChain
        initSupportChain()
        initSupportType()
    }

    /**
     * Called here without an argument, so setSupportChain always uses the mainnet-only default
     * even after setShowTestNetworkSetting(true).
     */
    @JvmStatic
    private fun initSupportChain(isShowTestNetwork: Boolean = false) {
        // A non-null list set by the caller is used as is, even when empty
        supportChainInfos = if (supportChain != null) {
            supportChain!!.isEmpty()
            supportChain!!
        } else {
            // With no caller list, all known chains are taken in CHAIN_ORDER; mainnets only unless
            // isShowTestNetwork is true.
            val chainOrder = ChainInfoUtils.CHAIN_ORDER
            if (isShowTestNetwork) {
                ChainInfo.getAllChains(chainOrder).toList()
            } else {
                ChainInfo.getAllChains(chainOrder).filter {
                    it.isMainnet()
                }
            }
        }
    }

    /**
     * Any chain that is not EVM counts as "other". Example: Ethereum plus Solana gives EVMSOL,
     * Solana alone gives SOL. An empty list leaves both flags false and falls to EVM.
     */
    private fun initSupportType() {

        var otherChain: Boolean = false
        var evmChain: Boolean = false
        supportChainInfos.forEach {
            if (it.isEvmChain()) {
                evmChain = true
            } else {
                otherChain = true
            }
        }
        supportChainType = if (otherChain && evmChain) {
            SupportChainType.EVMSOL
        } else if (otherChain) {
            SupportChainType.SOL
        } else {
            SupportChainType.EVM
        }
    }


    @JvmStatic
    @Deprecated("use showManageWalletSetting")
    fun setShowManageWallet(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(isShow)
    }

    /**
     * Same effect as the deprecated setShowManageWallet.
     */
    @JvmStatic
    fun setShowManageWalletSetting(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(isShow)
    }

    /**
     * These three flags are persisted and default to false (enabled) when never set.
     */
    @JvmStatic
    fun setSwapDisabled(isDisabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_SWAP, isDisabled)
    }

    @JvmStatic
    fun setBridgeDisabled(isDisabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_BRIDGE, isDisabled)
    }

    @JvmStatic
    fun setPayDisabled(isDisabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_PAY, isDisabled)
    }

    @JvmStatic
    fun getSwapDisabled() = PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_SWAP, false)

    @JvmStatic
    fun getBridgeDisabled() = PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_BRIDGE, false)

    @JvmStatic
    fun getPayDisabled() = PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_PAY, false)

    // 启用跨链
    @JvmStatic
    fun getEnableBridge() = !PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_BRIDGE, false)

    /**
     * Hands the wallet to WalletUtils.setWalletChain; the other two overloads first build a
     * WalletInfo from an address and an adapter or a wallet name.
     */
    @JvmStatic
    suspend fun setWallet(wallet: WalletInfo) {
        WalletUtils.setWalletChain(wallet)
    }

    /**
     * Updates the field and the flow together so getWallet and collectors of wallets agree; the
     * StateFlow skips emission when the new value equals the current one.
     */
    @JvmStatic
    internal fun setWalletInfo(wallet: WalletInfo) {
        this.wallet = wallet
        wallets.value = wallet
    }

    @JvmStatic
    suspend fun setWallet(address: String, adapter: IConnectAdapter) {
        val wallet = WalletUtils.createSelectedWallet(address, adapter)
        WalletUtils.setWalletChain(wallet)
    }

    @JvmStatic
    suspend fun setWallet(address: String, walletName: String) {
        val wallet = WalletUtils.createSelectedWallet(address, walletName)
        WalletUtils.setWalletChain(wallet)
    }

    /**
     * Mutates the current wallet's chain name and id in place and then re-submits it; does nothing
     * when no wallet is selected.
     */
    suspend fun changeChain(chainInfo: ChainInfo) {
        wallet?.apply {
            this.chainName = chainInfo.name
            this.chainId = chainInfo.id
            setWallet(this)
        }
    }

    @JvmStatic
    fun hideMainBackIcon() {
        assertWalletSDKInit()
        ParticleWalletSetting.hideMainBackIcon()
    }

    /**
     * Property views of the getters below; the JvmName annotations keep their JVM getter names
     * from clashing with the explicit getXxx functions.
     */
    val eoaPublicAddress: String @JvmName("eoaPublicAddressValue") get() = getEOAPublicAddress()
    val walletAddress: String @JvmName("walletAddressValue") get() = getWalletAddress()
    val walletAddressWithTron: String @JvmName("walletAddressWithTronValue") get() = getWalletAddressWithTron()
    val payDisabled: Boolean @JvmName("payDisabledValue") get() = getPayDisabled()
    val swapDisabled: Boolean @JvmName("swapDisabledValue") get() = getSwapDisabled()
    val bridgeDisabled: Boolean @JvmName("bridgeDisabledValue") get() = getBridgeDisabled()

    @JvmStatic
    fun getEOAPublicAddress(): String {
        // Returns the wallet's own address regardless of AA mode; throws NullPointerException if
        // no wallet is set.
        return WalletAddressUtils.getAddressForWallet(wallet!!)
    }

    @JvmStatic
    fun getWalletAddress(): String {
        val eoaAddress = WalletAddressUtils.getAddressForWallet(wallet!!)
        // In AA mode the smart address derived from the EOA is returned, or an empty string if the
        // AA service gives none.
        return if (ParticleNetwork.isAAModeEnable()) {
            ParticleNetwork.getAAService().getSmartAddress(eoaAddress) ?: ""
        } else {
            eoaAddress
        }
    }

    @JvmStatic
    fun getWalletAddressWithTron(): String {
        val address = getWalletAddress()
        // On a Tron chain the address is converted with toTronBase58; every other chain gets it
        // unchanged.
        return if (ParticleNetwork.getChainInfo().isTron())
            address.toTronBase58()
        else
            return address
    }

    @JvmStatic
    fun navigatorBuy(
        activity: Activity,
        walletAddress: String? = null,
        chainName: String? = null,
        cryptoCoin: String? = null,
        fiatCoin: String? = null,
        fiatAmt: Int? = null,
    ) {
        assertWalletSDKInit()
        // Each null argument falls back to current state: the wallet address, the global fiat
        // coin, the chain's native symbol and the chain name. Theme SYSTEM becomes "dark" or
        // "light" by night mode, so SYSTEM in night mode sends "dark".
        val url = WebUrlBuilder.buildBuyUrl(
            walletAddress ?: getWalletAddressWithTron(),
            fiatAmount = fiatAmt,
            fiatCoin = fiatCoin ?: ParticleNetwork.getFiatCoin().value,
            cryptoCoin = cryptoCoin ?: ParticleNetwork.getChainInfo().nativeCurrency.symbol,
            appearance = if (ParticleNetwork.getAppearence() == ThemeEnum.SYSTEM) if (PNDeviceUtil.isNightMode()) "dark" else "light" else ParticleNetwork.getAppearence().value,
            language = ParticleNetwork.getLanguage().locale.toString(),
            chain = chainName ?: ParticleNetwork.getChainInfo().name
        )
        BrowserUtils.loadURI(
            activity, url
        )
    }

    @JvmStatic
    fun openBuy(activity: Activity) {
        assertWalletSDKInit()
        val network = ParticleNetwork.getChainInfo()
        // Refuses testnets and chains without buy support by throwing before any URL is built,
        // unlike navigatorBuy, which does no such check.
        if (!network.isMainnet() || !network.isSupportedBuy()) {
            throw RuntimeException("not support buy ${network.name} on ${network.id} network")
        }

        val url = WebUrlBuilder.buildBuyUrl(
            getWalletAddressWithTron(),
            fiatCoin = ParticleNetwork.getFiatCoin().value,
            cryptoCoin = ParticleNetwork.getChainInfo().nativeCurrency.symbol,
            appearance = if (ParticleNetwork.getAppearence() == ThemeEnum.SYSTEM) if (PNDeviceUtil.isNightMode()) "dark" else "light" else ParticleNetwork.getAppearence().value,
            language = ParticleNetwork.getLanguage().locale.toString(),
            chain = ParticleNetwork.getChainInfo().name
        )
        BrowserUtils.loadURI(
            activity, url
        )
    }

    @JvmStatic
    fun navigatorDAppBrowser(url: String = "") {
        assertWalletSDKInit()
        val context = ParticleNetwork.getContext()
        // Started from the ParticleNetwork context rather than an Activity, hence
        // FLAG_ACTIVITY_NEW_TASK; the page to open travels in the "URL" extra, empty by default.
        val intent = Intent(ParticleNetwork.getContext(), DAppBrowserActivity::class.java)
        intent.putExtra("URL", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    @JvmStatic
    fun setShowTestNetworkSetting(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.setShowTestNetwork(isShow)
        // Rebuilds supportChainInfos but not supportChainType, and has no effect on the list when
        // a caller list was given through setSupportChain.
        initSupportChain(isShow)
    }

    fun isShowTestNetwork() = ParticleWalletSetting.isShowTestNetwork()

    @JvmStatic
    fun setShowLanguageSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showLanguage()
        } else {
            ParticleWalletSetting.hideLanguage()
        }
    }

    @JvmStatic
    fun setShowAppearanceSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showAppearance()
        } else {
            ParticleWalletSetting.hideAppearance()
        }

    }

    /**
     * Defaults to true, as does isSupportWalletConnect, when never set.
     */
    @JvmStatic
    fun isSupportDAppBrowser() = PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, true)

    @JvmStatic
    fun setSupportDappBrowser(isEnable: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, isEnable)
    }

    @JvmStatic
    fun setSupportWalletConnect(isEnable: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, isEnable)
    }

    @JvmStatic
    fun isSupportWalletConnect() = PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, true)

    @JvmStatic
    fun particleWalletConnectInit(walletConnectProjectUUID: String, name: String, url: String, description: String, icon: String, redirect: String?) {
        // A single icon string is passed as icons.
        val wcMeta = WCPeerMeta(
            walletConnectProjectUUID,
            name = name,
            description = description,
            url = url,
            icons = icon,
            redirect = redirect
        )
        particleWalletConnectInit(wcMeta)
    }

    @JvmStatic
    fun particleWalletConnectInit(wcPeerMeta: WCPeerMeta) {
        assertWalletSDKInit()
        ParticleWalletSetting.setWcPeerMeta(wcPeerMeta)
    }

    @JvmStatic
    fun setSupportAddToken(isSupported: Boolean = true) {
        // Stored under a literal key rather than a Constants key; isSupportAddToken reads the same
        // key with default true.
        PrefUtils.setSettingBoolean("setSupportAddToken", isSupported)
    }

    @JvmStatic
    fun isSupportAddToken(): Boolean {
        return PrefUtils.getSettingBoolean("setSupportAddToken", true)
    }

    @JvmStatic
    fun isWalletLogin(): Boolean {
        return WalletUtils.isWalletLogin()
    }

    @JvmStatic
    fun isParticleWallet(): Boolean {
        // Passes the possibly null wallet straight to WalletAddressUtils.
        return WalletAddressUtils.isParticleWallet(wallet)
    }

    @JvmStatic
    fun setWalletIcon(icon: String) {
        ParticleWalletSetting.setWalletIcon(icon)
    }


    private fun assertWalletSDKInit() {
    }
}
