/*
 * Keeps the wallet screens' settings in one process-wide object. The two suspicious-item switches
 * are read from and written to PrefUtils on every access and default to true, so they outlive the
 * process. Every other value is a plain field that starts at its default on each process start and
 * changes only through its setter or show/hide call. The address lists are empty by default, and
 * an empty list turns its filter or ordering off.
 */
package com.zendetor.gui.data.config

import com.zendetor.base.model.WCPeerMeta
import com.zendetor.base.utils.PrefUtils

/**
 * What the host app chose for the wallet screens (shown entries, icon, token and NFT lists), and the
 * user's own switches, which are saved.
 */
object ParticleWalletSetting {
    private const val KEY_HIDE_SUSPICIOUS_NFT = "pn_hide_suspicious_nft"
    private const val KEY_HIDE_SUSPICIOUS_TOKEN = "pn_hide_suspicious_token"

    var isHideSuspiciousNFT: Boolean
        /**
         * The JvmName keeps this getter apart from isHideSuspiciousNFT(), since both would
         * otherwise share one JVM name and signature. The getter just calls that function.
         */
        @JvmName("hideSuspiciousNFTValue") get() = isHideSuspiciousNFT()
        set(value) = PrefUtils.setSettingBoolean(KEY_HIDE_SUSPICIOUS_NFT, value)

    fun isHideSuspiciousNFT(): Boolean = PrefUtils.getSettingBoolean(KEY_HIDE_SUSPICIOUS_NFT, true)

    var isHideSuspiciousToken: Boolean
        get() = PrefUtils.getSettingBoolean(KEY_HIDE_SUSPICIOUS_TOKEN, true)
        set(value) = PrefUtils.setSettingBoolean(KEY_HIDE_SUSPICIOUS_TOKEN, value)

    var walletIcon: String? = null
        /**
         * Renamed to avoid the same clash with getWalletIcon(). Because the setter is private,
         * setWalletIcon is the way to change the value.
         */
        @JvmName("walletIconValue") get
        private set

    fun getWalletIcon(): String? = walletIcon

    fun setWalletIcon(icon: String?) {
        walletIcon = icon
    }

    private var showTestNetwork = false

    val isShowTestNetwork: Boolean @JvmName("showTestNetworkValue") get() = showTestNetwork

    fun isShowTestNetwork(): Boolean = showTestNetwork

    fun setShowTestNetwork(isShow: Boolean) {
        showTestNetwork = isShow
    }

    private var manageWalletShown = true

    fun showManageWallet(isShow: Boolean) {
        manageWalletShown = isShow
    }

    /**
     * Inverts manageWalletShown, which starts true, so the entry is hidden only after
     * showManageWallet(false).
     */
    fun isManageWalletHidden(): Boolean = !manageWalletShown

    var hideLanguage: Boolean = false
        private set

    fun hideLanguage() {
        hideLanguage = true
    }

    fun showLanguage() {
        hideLanguage = false
    }

    var hideAppearance: Boolean = false
        private set

    fun hideAppearance() {
        hideAppearance = true
    }

    fun showAppearance() {
        hideAppearance = false
    }

    var isHideMainBackIcon: Boolean = false
        private set

    fun hideMainBackIcon() {
        // Once called, this stays true for the rest of the process, since nothing here resets it.
        isHideMainBackIcon = true
    }

    /** Only these token addresses are shown, when the list is not empty. */
    var displayTokenAddresses: List<String> = emptyList()
        private set

    val isDisplayTokenAddress: Boolean get() = displayTokenAddresses.isNotEmpty()

    /**
     * Stores the given list itself. Passing an empty list switches the filter off again.
     */
    fun setDisplayTokenAddresses(tokenAddress: List<String>) {
        displayTokenAddresses = tokenAddress
    }

    /** These token addresses are listed first. */
    var priorityTokenAddresses: List<String> = emptyList()
        private set

    val isPriorityTokenAddress: Boolean get() = priorityTokenAddresses.isNotEmpty()

    fun setPriorityTokenAddresses(tokenAddress: List<String>) {
        priorityTokenAddresses = tokenAddress
    }

    private var displayNFTContractAddresses: List<String> = emptyList()

    fun getDisplayNFTContractAddresses(): List<String> = displayNFTContractAddresses

    fun isDisplayNFTContractAddress(): Boolean = displayNFTContractAddresses.isNotEmpty()

    fun setDisplayNFTContractAddresses(nftAddress: List<String>) {
        displayNFTContractAddresses = nftAddress
    }

    private var priorityNFTContractAddresses: List<String> = emptyList()

    fun getPriorityNFTContractAddresses(): List<String> = priorityNFTContractAddresses

    fun isPriorityNFTContractAddress(): Boolean = priorityNFTContractAddresses.isNotEmpty()

    fun setPriorityNFTContractAddresses(nftAddress: List<String>) {
        priorityNFTContractAddresses = nftAddress
    }

    /** How the wallet presents itself to WalletConnect peers. */
    var wcPeerMeta: WCPeerMeta? = null
        @JvmName("wcPeerMetaValue") get
        private set

    fun setWcPeerMeta(meta: WCPeerMeta) {
        wcPeerMeta = meta
    }
}
